package com.dangdang.shop.client2496416;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as its host does: the local server, then the launcher activity `main` under MyApplication.
 * A first run asks how to log in; the start takes automatic registration, as a user may, and waits for the
 * home page. Writes target/start.png and prints the texts on screen.
 * Run: mvn -q test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

	@Test
	public void start() throws Exception {
		main m = Robolectric.buildActivity(main.class).setup().get();
		idleUntil("the first-run dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("first run: " + texts(choice.getWindow().getDecorView()));
		choice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idleUntil("the home page", () -> m.findViewById(R.id.catall).getVisibility() == View.VISIBLE);
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		if (shown != choice && shown.isShowing()) {
			System.out.println("dialog: " + texts(shown.getWindow().getDecorView()));
		}
		View screen = m.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("home page: " + texts(m));
		System.out.println("screen written to target/start.png");
	}
}
