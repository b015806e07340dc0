package app.launcher.icon;

import text.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public final class IconSwitcher {
    public final ArrayList<String> aliases = new ArrayList<>();
    public PackageManager packageManager;
    public String defaultAlias;
    public String currentAlias;

    // resource id for the given alias, -1 if the alias is unknown
    public static int iconResId(String str) {
        if (str == null) {
            str = StringDecoder.decode("", "");
        }
        switch (str.hashCode()) {
            case -2120728939:
                if (str.equals(StringDecoder.decode("", ""))) {
                    return 2131689472;
                }
                return -1;
            case -2120504198:
                if (str.equals(StringDecoder.decode("", ""))) {
                    return 2131689511;
                }
                return -1;
            case -1180469609:
                if (str.equals(StringDecoder.decode("", ""))) {
                    return 2131689479;
                }
                return -1;
            case -1180420685:
                if (str.equals(StringDecoder.decode("", ""))) {
                    return 2131689482;
                }
                return -1;
            case -493023226:
                if (str.equals(StringDecoder.decode("", ""))) {
                    return 2131689499;
                }
                return -1;
            case 91819889:
                if (str.equals(StringDecoder.decode("", ""))) {
                    return 2131689493;
                }
                return -1;
            case 176755753:
                if (str.equals(StringDecoder.decode("", ""))) {
                    return 2131689490;
                }
                return -1;
            case 631366501:
                if (str.equals(StringDecoder.decode("", ""))) {
                    return 2131689496;
                }
                return -1;
            case 642280256:
                if (str.equals(StringDecoder.decode("", ""))) {
                    return 2131689501;
                }
                return -1;
            case 1147616497:
                if (str.equals(StringDecoder.decode("", ""))) {
                    return 2131689476;
                }
                return -1;
            case 1183991746:
                if (str.equals(StringDecoder.decode("", ""))) {
                    return 2131689486;
                }
                return -1;
            case 1369584485:
                if (str.equals(StringDecoder.decode("", ""))) {
                    return 2131689505;
                }
                return -1;
            case 1741253275:
                if (str.equals(StringDecoder.decode("", ""))) {
                    return 2131689508;
                }
                return -1;
            default:
                return -1;
        }
    }

    public final void populateAliases() {
        ArrayList<String> aliases = this.aliases;
        aliases.clear();
        aliases.add(StringDecoder.decode("", ""));
        aliases.add(StringDecoder.decode("", ""));
        aliases.add(StringDecoder.decode("", ""));
        aliases.add(StringDecoder.decode("", ""));
        aliases.add(StringDecoder.decode("", ""));
        aliases.add(StringDecoder.decode("", ""));
        aliases.add(StringDecoder.decode("", ""));
        aliases.add(StringDecoder.decode("", ""));
        aliases.add(StringDecoder.decode("", ""));
        aliases.add(StringDecoder.decode("", ""));
        aliases.add(StringDecoder.decode("", ""));
        aliases.add(StringDecoder.decode("", ""));
        aliases.add(StringDecoder.decode("", ""));
    }

    public final void switchAlias(Context context, String newAlias) {
        ComponentName componentName = new ComponentName(context, newAlias);
        PackageManager packageManager = this.packageManager;
        if (packageManager != null) {
            try {
                if (packageManager.getComponentEnabledSetting(componentName) != 1) {
                    packageManager.setComponentEnabledSetting(componentName, 1, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String previousAlias = this.currentAlias;
        ComponentName componentName2 = new ComponentName(context, previousAlias);
        if (packageManager != null && !newAlias.equals(previousAlias)) {
            try {
                if (packageManager.getComponentEnabledSetting(componentName2) != 2) {
                    packageManager.setComponentEnabledSetting(componentName2, 2, 1);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        this.currentAlias = newAlias;
    }

    public static final class SingletonHolder {
        public static final IconSwitcher INSTANCE = new IconSwitcher();
    }
}
