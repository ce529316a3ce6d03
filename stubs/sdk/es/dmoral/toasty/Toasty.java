// Stand-in for the Toasty library: the config chain MallApplication applies (the app shows its toasts
// through util/ToastUtils with android.widget.Toast, never through Toasty).
package es.dmoral.toasty;

public class Toasty {
    public static class Config {
        public static Config getInstance() { return new Config(); }
        public Config tintIcon(boolean tintIcon) { return this; }
        public Config setTextSize(int sizeInSp) { return this; }
        public Config supportDarkTheme(boolean supportDarkTheme) { return this; }
        public void apply() {}
    }
}
