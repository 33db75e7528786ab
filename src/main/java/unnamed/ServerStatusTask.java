/*
 * doInBackground makes one connect attempt and returns only whether it succeeded; onPostExecute
 * then runs on the main thread, which is the only place the TextView is changed.
 */
package unnamed;

import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.TextView;

import com.elmedex.terrariamodmaster.R;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/** Checks off the main thread whether a server accepts a TCP connection, and shows online or offline. */
public class ServerStatusTask extends AsyncTask<Void, Void, Boolean> {
    public static final int TIMEOUT_MS = 3000;
    public final TextView statusView;
    public final String host;
    public final int port;

    public ServerStatusTask(TextView statusView, String host, int port) {
        this.statusView = statusView;
        this.host = host;
        this.port = port;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Try-with-resources closes the socket whether the connect succeeds or throws; only
        // reachability matters, and nothing is sent.
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean online) {
        statusView.setText(online ? R.string.status_online : R.string.status_offline);
        statusView.setTextColor(online ? Color.GREEN : Color.RED);
    }
}
