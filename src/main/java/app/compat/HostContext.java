package app.compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat activity every screen of the app stands on (BaseActivity's parent).
 */
public abstract class HostContext extends AppCompatActivity {
}
