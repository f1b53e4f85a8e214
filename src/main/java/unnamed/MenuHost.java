/*
 * Owns one MenuHostHelper, created together with the host.
 */
package unnamed;

public final class MenuHost {
    public final MenuHostHelper menuHostHelper = new MenuHostHelper();
}
