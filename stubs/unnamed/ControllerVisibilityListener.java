package unnamed;

// Stand-in for media3's PlayerView.ControllerVisibilityListener: the controller's new visibility.
public interface ControllerVisibilityListener {
    void a(int visibility);
}
