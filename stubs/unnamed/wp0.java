package unnamed;

// Stand-in for media3's PlayerView.ControllerVisibilityListener: the controller's new visibility.
public interface wp0 {
    void a(int visibility);
}
