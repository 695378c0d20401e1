// Stand-in for Firebase's Unity messaging activity, which the Unity build supplies; it hosts no Unity player here.
package com.google.firebase;

import android.app.Activity;

public class MessagingUnityPlayerActivity extends Activity {
}
