// Stand-in for an ad network's video player, shared by the GroMore and Kuaishou SDK stand-ins: a
// plain dialog over the activity that names the network and code id. Its button is the ad click;
// closing the dialog ends the video.
package adstandin;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

public class AdDialog {
    public static void show(Activity activity, String network, String codeId, Runnable click, Runnable close) {
        Dialog dialog = new Dialog(activity);
        dialog.setTitle(network + " ad " + codeId);
        Button button = new Button(activity);
        button.setText("Open ad");
        button.setOnClickListener(view -> click.run());
        dialog.setContentView(button);
        dialog.setOnDismissListener(shown -> close.run());
        dialog.show();
    }
}
