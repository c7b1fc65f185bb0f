/*
 * Plays audio through two MediaPlayers that share one set of listeners, one state field and a
 * lazily built background handler thread. For URL playback, playUrl records the URL and posts a
 * message, and the thread's handler then prepares that same URL on both players. Effects and raw
 * resources go straight to player A or player B through an AssetFileDescriptor. Preparation is
 * asynchronous, so onPrepared starts whichever player is ready, and onCompletion restarts a
 * finished player only while its own looping flag is set. release tears down both players, the
 * handler queues, the thread and the timer, and clears the static instance.
 */
package app.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.utils.BrandUtils;

import java.io.IOException;
import java.util.Timer;

import app.pkg.NetworkUtils;
import app.util3.Logger;
import app.util3.MmkvUtil;

/**
 * Runs two MediaPlayers that share listeners and state, each with its own looping flag. A plays URLs and short
 * effects, and B loops a raw resource.
 */
public class DualAudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {
    private static final String TAG = "mediaPlayer";
    /**
     * Lazily created singleton, volatile so the double-checked read in getInstance sees a fully
     * built object. release sets it back to null, so the next getInstance builds a new player
     * pair.
     */
    public static volatile DualAudioPlayer instance;
    /**
     * Zero-length array used only as the monitor for getInstance.
     */
    public static final byte[] lock = new byte[0];
    public static DualAudioPlayer sharedInstance;
    public AssetFileDescriptor fileDescriptor;
    public Handler playHandler;
    public HandlerThread playThread;
    public Context context;
    /**
     * Kept by playRawResource so that player B's completion can reopen the same resource.
     */
    public int resourceId;
    /**
     * Last URL accepted by playUrl; message 101 prepares it again on both players.
     */
    public String url;
    public MediaPlayer playerA;
    public MediaPlayer playerB;
    public Handler mainHandler;
    /**
     * Restart flag for player A, read by onCompletion; playUrl sets it true and playDescriptorA
     * sets it from its argument.
     */
    public boolean looping = true;
    /**
     * Restart flag for player B, set by playDescriptorB; playRawResource always passes true.
     */
    private boolean loopingB = true;
    /**
     * Shared by both players: 1 after construction, 3 once any prepare finishes, 0 after release;
     * onCompletion skips all restarts while it is 5 or 6.
     */
    public int state = 0;
    public Timer timer = new Timer();

    public DualAudioPlayer(boolean z) {
        // With true, both players are built at once on the caller's thread. With false, only the
        // main handler and play thread are built, and ensurePlayers creates the players later.
        if (z) {
            try {
                MediaPlayer mediaPlayer = new MediaPlayer();
                this.playerA = mediaPlayer;
                mediaPlayer.setAudioStreamType(3);
                this.playerA.setOnBufferingUpdateListener(this);
                this.playerA.setOnPreparedListener(this);
                this.playerA.setOnCompletionListener(this);
                MediaPlayer mediaPlayer2 = new MediaPlayer();
                this.playerB = mediaPlayer2;
                mediaPlayer2.setAudioStreamType(3);
                this.playerB.setOnBufferingUpdateListener(this);
                this.playerB.setOnPreparedListener(this);
                this.playerB.setOnCompletionListener(this);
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
                // An exception here returns before the last line and leaves state at 0; in the
                // true branch a failure still falls through and sets state to 1.
                return;
            }
        }
        this.state = 1;
    }

    /**
     * These static helpers are called by the handler on the play thread, and each one just
     * delegates to the matching instance method.
     */
    public static void playFileFrom(DualAudioPlayer dualAudioPlayer) {
        dualAudioPlayer.resumeFile();
    }

    public static void releaseFrom(DualAudioPlayer dualAudioPlayer) {
        dualAudioPlayer.releasePlayers();
    }

    public static void replayFrom(DualAudioPlayer dualAudioPlayer) {
        dualAudioPlayer.replayUrl();
    }

    /**
     * Rebuilds only the players that release or releasePlayers set to null, so handler messages
     * can still run after a teardown. Players made here get no stream type call; prepareUrl sets
     * one before preparing, but the descriptor paths do not.
     */
    public final void ensurePlayers() {
        if (this.playerA == null) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            this.playerA = mediaPlayer;
            mediaPlayer.setOnBufferingUpdateListener(this);
            this.playerA.setOnPreparedListener(this);
            this.playerA.setOnCompletionListener(this);
        }
        if (this.playerB == null) {
            MediaPlayer mediaPlayer2 = new MediaPlayer();
            this.playerB = mediaPlayer2;
            mediaPlayer2.setOnBufferingUpdateListener(this);
            this.playerB.setOnPreparedListener(this);
            this.playerB.setOnCompletionListener(this);
        }
    }

    /**
     * Built with true, so both players exist right away but playThread and playHandler stay null
     * until playUrl builds them.
     */
    public static DualAudioPlayer getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance.
            synchronized (lock) {
                if (instance == null) {
                    instance = new DualAudioPlayer(true);
                }
            }
        }
        return instance;
    }

    public final void initHandler() {
        // The handler binds to playThread's looper, so initPlayThread must have started the thread
        // before this runs.
        if (this.playHandler == null) {
            // 101: replay url, 102: release players, 103: release all, 105: play file
            this.playHandler = new Handler(this.playThread.getLooper()) {
                @Override // android.os.Handler
                public void handleMessage(Message message) {
                    int i = message.what;
                    if (i == 101) {
                        DualAudioPlayer.replayFrom(DualAudioPlayer.this);
                    } else if (i == 102) {
                        DualAudioPlayer.releaseFrom(DualAudioPlayer.this);
                    } else if (i == 103) {
                        DualAudioPlayer.this.release();
                    } else if (i == 105) {
                        DualAudioPlayer.playFileFrom(DualAudioPlayer.this);
                    }
                }
            };
        }
    }

    public final void initPlayThread() {
        if (this.playThread == null) {
            HandlerThread handlerThread = new HandlerThread("playHandlerThread");
            this.playThread = handlerThread;
            handlerThread.start();
        }
    }

    /**
     * Loads fileDescriptor into both players, each in its own try, so a failure on A still lets B
     * be tried. Returns with nothing done when no descriptor is held.
     */
    public final void playFileMusic() {
        try {
            Logger.logEvent(TAG, "playFileMusic:" + (this.fileDescriptor == null));
            if (this.fileDescriptor == null) {
                return;
            }
            // reset returns the player to idle, where setDataSource is accepted whatever state the
            // player was in.
            this.playerA.stop();
            this.playerA.reset();
            this.playerA.setDataSource(this.fileDescriptor.getFileDescriptor(), this.fileDescriptor.getStartOffset(), this.fileDescriptor.getLength());
            this.playerA.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Logger.logEvent(TAG, "playFileMusic:" + (this.fileDescriptor == null));
            if (this.fileDescriptor == null) {
                return;
            }
            this.playerB.stop();
            this.playerB.reset();
            this.playerB.setDataSource(this.fileDescriptor.getFileDescriptor(), this.fileDescriptor.getStartOffset(), this.fileDescriptor.getLength());
            this.playerB.prepareAsync();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void replayUrl() {
        // Runs on the play thread for message 101, possibly after a release, so the players are
        // rebuilt before the URL is prepared.
        ensurePlayers();
        prepareUrl(this.url);
    }

    public final void resumeFile() {
        ensurePlayers();
        playFileMusic();
    }

    /**
     * Both players get the same URL; prepareAsync returns at once and onPrepared starts each
     * player when it is ready.
     */
    public final void prepareUrl(String str) {
        try {
            this.playerA.stop();
            this.playerA.reset();
            this.playerA.setDataSource(str);
            this.playerA.setAudioStreamType(3);
            this.playerA.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.playerB.stop();
            this.playerB.reset();
            this.playerB.setDataSource(str);
            this.playerB.setAudioStreamType(3);
            this.playerB.prepareAsync();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Stops and releases both players and drops the references. State, descriptor and the main handler are
     * left as they are.
     */
    public final void releasePlayers() {
        if (this.playerA != null) {
            // Listeners are cleared first, so a late prepare or completion callback cannot restart
            // a player that is being released.
            this.playerA.setOnPreparedListener(null);
            this.playerA.setOnCompletionListener(null);
            // stop throws IllegalStateException in some player states; catching it lets release
            // still run.
            try {
                this.playerA.stop();
            } catch (IllegalStateException unused) {
            }
            this.playerA.release();
        }
        this.playerA = null;
        if (this.playerB != null) {
            this.playerB.setOnPreparedListener(null);
            this.playerB.setOnCompletionListener(null);
            try {
                this.playerB.stop();
            } catch (IllegalStateException unused2) {
            }
            this.playerB.release();
        }
        this.playerB = null;
    }

    @Override // android.media.MediaPlayer.OnBufferingUpdateListener
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(i);
        sb.append(" buffer");
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mediaPlayer) {
        StringBuilder sb = new StringBuilder();
        sb.append("onCompletion:");
        sb.append(this.state);
        sb.append("isLooper=");
        sb.append(this.looping);
        int i = this.state;
        // A state of 5 or 6 turns off restarts from both players.
        if (i == 5 || i == 6) {
            return;
        }
        // A completion restarts only the player that finished. Player A follows looping, which a
        // playEffect call sets false until playUrl sets it true again; player B follows loopingB.
        try {
            if (this.playerA != null && mediaPlayer == this.playerA && this.looping) {
                // playUrl posts message 101, whose handler prepares the URL on both players, so
                // A's completion also restarts B with the URL.
                playUrl(this.url);
            }
            if (this.playerB != null && mediaPlayer == this.playerB && this.loopingB) {
                // Reopens the raw resource saved by the last playRawResource call; that call
                // passes true, so B keeps looping.
                playRawResource(this.context, this.resourceId);
            }
        } catch (Exception unused) {
        }
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public void onPrepared(MediaPlayer mediaPlayer) {
        try {
            // Starts whichever player finished preparing; both players share this listener and the
            // one state field.
            mediaPlayer.start();
            this.state = 3;
        } catch (Exception unused) {
        }
    }

    public void playDescriptorA(AssetFileDescriptor assetFileDescriptor, boolean z) {
        try {
            Logger.logEvent(TAG, "playUrl file isLooper " + z);
            if (assetFileDescriptor == null) {
                return;
            }
            // A null descriptor returns before this line, so it leaves player A's looping flag
            // unchanged.
            this.looping = z;
            this.playerA.reset();
            this.playerA.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            this.playerA.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like playDescriptorA but for player B and loopingB; a null descriptor returns without
     * touching the flag.
     */
    public void playDescriptorB(AssetFileDescriptor assetFileDescriptor, boolean z) {
        try {
            Logger.logEvent(TAG, "playUrl file isLooper " + z);
            if (assetFileDescriptor == null) {
                return;
            }
            this.loopingB = z;
            this.playerB.reset();
            this.playerB.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            this.playerB.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playEffect(Context context, int i) {
        // Effects play only when the brand flag is off and the stored EFFECT_SWITCH value is true;
        // an unset value counts as true.
        if (BrandUtils.isFlagEnabled()) {
            return;
        }
        if (MmkvUtil.getBoolean("EFFECT_SWITCH", true)) {
            try {
                AssetFileDescriptor openRawResourceFd = context.getResources().openRawResourceFd(i);
                try {
                    // Passing false clears player A's looping flag, so the effect plays once and
                    // the next playUrl turns looping back on. The inner catch drops an IOException
                    // from close, and playDescriptorA handles its own errors.
                    playDescriptorA(openRawResourceFd, false);
                    openRawResourceFd.close();
                } catch (IOException unused) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void playRawResource(Context context, int i) {
        this.context = context;
        this.resourceId = i;
        try {
            AssetFileDescriptor openRawResourceFd = context.getResources().openRawResourceFd(i);
            try {
                playDescriptorB(openRawResourceFd, true);
                openRawResourceFd.close();
            } catch (IOException unused) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playUrl(String str) {
        try {
            Logger.logEvent(TAG, "playUrl");
            this.looping = true;
            // looping is already set true even when this returns early for an empty URL or no
            // network, and in that case url keeps its previous value.
            if (TextUtils.isEmpty(str) || !NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                return;
            }
            this.url = str;
            // The thread and handler are built on first use, so an instance from getInstance gets
            // them here.
            initPlayThread();
            initHandler();
            // Posting with zero delay moves the stop, reset and prepare work off the caller's
            // thread onto playThread.
            this.playHandler.sendEmptyMessageDelayed(101, 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each player is stopped and released in its own try, and state and the descriptor are cleared
     * when that player is present. If stop throws, that player's release call is skipped, but its
     * reference is still dropped.
     */
    public void release() {
        try {
            MediaPlayer mediaPlayer = this.playerA;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                this.playerA.release();
                this.state = 0;
                AssetFileDescriptor assetFileDescriptor = this.fileDescriptor;
                if (assetFileDescriptor != null) {
                    assetFileDescriptor.close();
                    this.fileDescriptor = null;
                }
            }
        } catch (Exception unused) {
        }
        this.playerA = null;
        try {
            MediaPlayer mediaPlayer2 = this.playerB;
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
                this.playerB.release();
                this.state = 0;
                AssetFileDescriptor assetFileDescriptor2 = this.fileDescriptor;
                if (assetFileDescriptor2 != null) {
                    assetFileDescriptor2.close();
                    this.fileDescriptor = null;
                }
            }
        } catch (Exception unused2) {
        }
        this.playerB = null;
        Handler handler = this.mainHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Pending 101 and 105 messages are removed before the thread quits; quitSafely lets
        // messages that are already due finish first.
        if (this.playHandler != null) {
            this.playHandler.removeCallbacksAndMessages(null);
        }
        if (this.playThread != null) {
            this.playThread.quitSafely();
        }
        // A cancelled Timer takes no new tasks; clearing the static references below makes the
        // next getInstance build a fresh instance with a new Timer.
        this.timer.cancel();
        instance = null;
        sharedInstance = null;
    }
}
