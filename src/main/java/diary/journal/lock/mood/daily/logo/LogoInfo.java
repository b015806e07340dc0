package diary.journal.lock.mood.daily.logo;

import androidx.annotation.Keep;

@Keep
public class LogoInfo {
    public String name;
    public String type;
    public int icon = -1;
    public boolean select;
    public boolean isCurrentLogo;
    public boolean showDefault;
}
