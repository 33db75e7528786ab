package unnamed;

/** Base of the main screen. */
public class MainActivityBase extends BaseActivity2 {
}
