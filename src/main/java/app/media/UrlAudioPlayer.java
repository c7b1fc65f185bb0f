/*
 * Plays a looping audio URL through one MediaPlayer on a background handler thread. getInstance
 * builds the thread and handler up front but no player. playUrl records the URL and posts message
 * 101, and the thread then creates the player if needed, resets it and prepares the URL
 * asynchronously. onPrepared starts playback, and onCompletion calls playUrl again while looping
 * is set, so each loop passes back through the handler. release stops the player, closes any held
 * descriptor and clears the main handler's queue.
 */
package app.media;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dalnora.pack.BaseApplication;

import app.pkg.NetworkUtils;
import app.util3.Logger;

public class UrlAudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {
    private static final String TAG = "mediaPlayer";
    /**
     * Volatile singleton built with false and double-checked under lock in getInstance.
     */
    public static volatile UrlAudioPlayer instance;
    public static final byte[] lock = new byte[0];
    public AssetFileDescriptor fileDescriptor;
    public HandlerThread playThread;
    public Handler playHandler;
    public String url;
    public MediaPlayer player;
    public Handler mainHandler;
    /**
     * Restart flag read by onCompletion; playUrl sets it true on every call.
     */
    public boolean looping = true;
    /**
     * 1 after construction, 3 after a prepare completes, 0 after release; 5 or 6 stop onCompletion
     * from restarting.
     */
    public int state = 0;

    public UrlAudioPlayer(boolean z) {
        // True builds the player immediately. False, which getInstance uses, builds the main
        // handler and play thread and leaves the player to ensurePlayer. If the false branch
        // throws, state stays 0.
        if (z) {
            try {
                MediaPlayer mediaPlayer = new MediaPlayer();
                this.player = mediaPlayer;
                mediaPlayer.setAudioStreamType(3);
                this.player.setOnBufferingUpdateListener(this);
                this.player.setOnPreparedListener(this);
                this.player.setOnCompletionListener(this);
                this.state = 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                this.mainHandler = new Handler(Looper.getMainLooper());
                initPlayThread();
                initHandler();
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
        this.state = 1;
    }

    public static UrlAudioPlayer getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new UrlAudioPlayer(false);
                }
            }
        }
        return instance;
    }

    public final void initPlayThread() {
        if (this.playThread == null) {
            HandlerThread handlerThread = new HandlerThread("playHandlerThread");
            this.playThread = handlerThread;
            handlerThread.start();
        }
    }

    public final void initHandler() {
        if (this.playHandler == null) {
            // 101: replay url, 102: release player, 103: release all, 105: play file
            this.playHandler = new Handler(this.playThread.getLooper()) {
                @Override // android.os.Handler
                public void handleMessage(Message message) {
                    int i = message.what;
                    if (i == 101) {
                        UrlAudioPlayer.this.replayUrl();
                    } else if (i == 102) {
                        UrlAudioPlayer.this.releasePlayer();
                    } else if (i == 103) {
                        UrlAudioPlayer.this.release();
                    } else if (i == 105) {
                        UrlAudioPlayer.this.playFileDirect();
                    }
                }
            };
        }
    }

    /**
     * Recreates the player after releasePlayer or release set it to null; runs on the play thread
     * for messages 101 and 105.
     */
    public final void ensurePlayer() {
        if (this.player == null) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            this.player = mediaPlayer;
            mediaPlayer.setOnBufferingUpdateListener(this);
            this.player.setOnPreparedListener(this);
            this.player.setOnCompletionListener(this);
        }
    }

    public void playUrl(String str) {
        try {
            Logger.logEvent(TAG, "playUrl");
            this.looping = true;
            // An empty URL or no network returns with looping already true and the old URL kept.
            if (TextUtils.isEmpty(str) || !NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                return;
            }
            this.url = str;
            // playHandler must already exist here; only the false constructor path builds it, and
            // that is the path getInstance uses.
            this.playHandler.sendEmptyMessageDelayed(101, 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playFileDirect() {
        ensurePlayer();
        playFileMusic();
    }

    /**
     * Unlike releasePlayer, this also closes the descriptor and resets state, but it neither
     * clears listeners nor stops the play thread. If stop throws, release is skipped, though the
     * reference is still dropped.
     */
    public void release() {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                this.player.release();
                this.state = 0;
                AssetFileDescriptor assetFileDescriptor = this.fileDescriptor;
                if (assetFileDescriptor != null) {
                    assetFileDescriptor.close();
                    this.fileDescriptor = null;
                }
            }
        } catch (Exception unused) {
        }
        this.player = null;
        Handler handler = this.mainHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Does nothing while fileDescriptor is null; otherwise resets the player to idle and prepares
     * the descriptor's byte range.
     */
    public final void playFileMusic() {
        try {
            Logger.logEvent(TAG, "playFileMusic:" + (this.fileDescriptor == null));
            if (this.fileDescriptor == null) {
                return;
            }
            this.player.stop();
            this.player.reset();
            this.player.setDataSource(this.fileDescriptor.getFileDescriptor(), this.fileDescriptor.getStartOffset(), this.fileDescriptor.getLength());
            this.player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.media.MediaPlayer.OnBufferingUpdateListener
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append(" buffer");
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public void onPrepared(MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.start();
            this.state = 3;
        } catch (Exception unused) {
        }
    }

    /**
     * reset returns the player to idle so setDataSource is accepted; any error is printed and the
     * player is left as it is.
     */
    public final void prepareUrl(String str) {
        try {
            this.player.stop();
            this.player.reset();
            this.player.setDataSource(str);
            this.player.setAudioStreamType(3);
            this.player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mediaPlayer) {
        StringBuilder sb = new StringBuilder();
        sb.append("onCompletion:");
        sb.append(this.state);
        sb.append("isLooper=");
        sb.append(this.looping);
        int i = this.state;
        if (i == 5 || i == 6) {
            return;
        }
        try {
            // playUrl posts message 101 rather than preparing here, so the restart runs on the
            // play thread.
            if (this.player != null && this.looping) {
                playUrl(this.url);
            }
        } catch (Exception unused) {
        }
    }

    public final void replayUrl() {
        ensurePlayer();
        prepareUrl(this.url);
    }

    public final void releasePlayer() {
        if (this.player != null) {
            // Listeners are cleared first so no callback reaches this object during release;
            // stop's IllegalStateException is ignored so release still runs.
            this.player.setOnPreparedListener(null);
            this.player.setOnCompletionListener(null);
            try {
                this.player.stop();
            } catch (IllegalStateException unused) {
            }
            this.player.release();
        }
        this.player = null;
    }

    /**
     * Static helpers that only delegate to the matching instance methods.
     */
    public static void releaseFrom(UrlAudioPlayer urlAudioPlayer) {
        urlAudioPlayer.releasePlayer();
    }

    public static void playFileFrom(UrlAudioPlayer urlAudioPlayer) {
        urlAudioPlayer.playFileDirect();
    }

    public static void replayFrom(UrlAudioPlayer urlAudioPlayer) {
        urlAudioPlayer.replayUrl();
    }
}
