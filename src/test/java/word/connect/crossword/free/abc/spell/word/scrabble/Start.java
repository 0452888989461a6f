/*
 * Launches the activity of the app's launch intent on Robolectric with log output sent to standard
 * out, prints its component, title and first content view, then pauses, stops and destroys it.
 */
package word.connect.crossword.free.abc.spell.word.scrabble;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does, on Robolectric: mvn -B -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // Without this stream, Log calls made during launch would not show in the test output.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup();
        UnityPlayerActivity activity = controller.get();
        System.out.println("Launched " + activity.getComponentName().flattenToShortString()
                + ", title \"" + activity.getTitle() + "\", content "
                + ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Running the closing callbacks as well lets any log lines they write show in the same
        // output.
        controller.pause().stop().destroy();
    }
}
