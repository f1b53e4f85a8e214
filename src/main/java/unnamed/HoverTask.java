/*
 * Closes next's menu with close(false) and then expands screen in menu; a null next skips the
 * close and only expands.
 */
package unnamed;

/**
 * Runs after the hover delay: the menu opened after the hovered one closes, and the menu expands
 * the hovered entry.
 */
public final class HoverTask implements Runnable {
    public final ContentWrapper owner;
    public final MenuEntryRef next;
    public final MenuEntry screen;
    public final MenuModel menu;

    public HoverTask(ContentWrapper owner, MenuEntryRef next, MenuEntry screen, MenuModel menu) {
        this.owner = owner;
        this.next = next;
        this.screen = screen;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        menu.expand(screen);
    }
}
