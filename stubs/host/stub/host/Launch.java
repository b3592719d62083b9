package stub.host;

import android.app.Activity;
import android.content.Intent;

import com.sytenex.zfcg.main.login.SplashNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command: starts the stub backend and launches the app's launcher activity the way
 * Android does from the launcher, then writes a PNG of the screen it shows (target/launch.png) and
 * prints that screen's visible texts. Run it with: mvn -B -ntp test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        Host.backend();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity activity = Robolectric.buildActivity(SplashNewActivity.class, intent).setup().get();
        Host.idleUntil(() -> false, 3000);
        File png = new File("target/launch.png");
        Host.screenshot(png);
        System.out.println("Screen of " + activity.getClass().getSimpleName() + " written to " + png.getAbsolutePath());
        for (String text : Host.visibleTexts()) {
            System.out.println("  " + text);
        }
    }
}
