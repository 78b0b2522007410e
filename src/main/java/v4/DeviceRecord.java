package v4;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.models.ABDevice;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * The SPP data link to one pair of earbuds: connect() opens it in the background and reports to
 * connectionListener, received bytes go to dataDelegate, and the comm manager writes through
 * sendData.
 */
public final class DeviceRecord implements ABDevice, DeviceCommManager.CommDelegate {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public final BluetoothDevice device;
    public volatile boolean connected;
    public volatile boolean connecting;
    public int retryCount;
    public ABDevice.ConnectionStateCallback connectionListener;
    public ABDevice.DataDelegate dataDelegate;
    private BluetoothSocket socket;
    private OutputStream out;
    /** Bumped by connect and release, so a link that was released reports nothing more. */
    private int generation;

    public DeviceRecord(BluetoothDevice device) {
        this.device = device;
    }

    public String getAddress() {
        return device.getAddress();
    }

    /** Opens the link on a background thread; does nothing while connecting or connected. */
    public synchronized void connect() {
        if (connecting || connected) {
            return;
        }
        connecting = true;
        int gen = ++generation;
        new Thread(() -> open(gen), "spp-" + getAddress()).start();
    }

    private void open(int gen) {
        BluetoothSocket s = null;
        try {
            s = device.createRfcommSocketToServiceRecord(SPP_UUID);
            s.connect();
            InputStream in = s.getInputStream();
            synchronized (this) {
                if (gen != generation) {
                    throw new IOException("released");
                }
                socket = s;
                out = s.getOutputStream();
                connected = true;
                connecting = false;
            }
            ABDevice.ConnectionStateCallback listener = connectionListener;
            if (listener != null) {
                listener.onConnected(device);
            }
            read(s, in);
        } catch (IOException | SecurityException e) {
            closeQuietly(s);
            synchronized (this) {
                if (gen != generation) {
                    return;
                }
                socket = null;
                out = null;
                connecting = false;
                connected = false;
            }
            ABDevice.ConnectionStateCallback listener = connectionListener;
            if (listener != null) {
                listener.onDisconnected();
            }
        }
    }

    private void read(BluetoothSocket s, InputStream in) throws IOException {
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) >= 0) {
            ABDevice.DataDelegate delegate = dataDelegate;
            if (n > 0 && delegate != null) {
                delegate.onReceiveData(Arrays.copyOf(buf, n));
            }
        }
        throw new IOException("link closed");
    }

    /** Writes one packet; false when the link is not up or the write fails. */
    @Override
    public boolean sendData(byte[] data) {
        OutputStream o;
        synchronized (this) {
            o = connected ? out : null;
        }
        if (o == null) {
            return false;
        }
        try {
            o.write(data);
            o.flush();
        } catch (IOException e) {
            return false;
        }
        ABDevice.DataDelegate delegate = dataDelegate;
        if (delegate != null) {
            delegate.onWriteData(data);
        }
        return true;
    }

    /** Closes the link; the reader ends and nothing more is reported for it. */
    public void release() {
        BluetoothSocket s;
        synchronized (this) {
            s = socket;
            generation++;
            socket = null;
            out = null;
            connected = false;
            connecting = false;
        }
        closeQuietly(s);
    }

    private static void closeQuietly(BluetoothSocket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // Already closed.
            }
        }
    }
}
