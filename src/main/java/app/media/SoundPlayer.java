/*
 * Plays music and short effects through two MediaPlayer instances that use this object as their
 * prepared, completion and buffering listener. A URL goes as message 101 to a handler on a private
 * HandlerThread, which creates any missing player and loads both with that URL. Raw resources loop
 * on the secondary player and effects play once on the primary player. onPrepared starts whichever
 * player became ready, and onCompletion replays according to isLooper and secondaryLooper. release
 * tears down the players, both handler queues, the timer and the thread, and clears both static
 * references.
 */
package app.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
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

public class SoundPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    /**
     * Singleton returned by getInstance; release clears it so the next call builds a new one.
     */
    public static SoundPlayer sInstance;
    /**
     * Set to null by release together with sInstance.
     */
    public static SoundPlayer sAltInstance;
    /**
     * Zero-length array used only as the monitor for double-checked creation.
     */
    public static final byte[] sLock = new byte[0];
    /**
     * Cancelled in release, after which it cannot schedule tasks.
     */
    public Timer timer = new Timer();
    /**
     * Plays URLs and effects; when it completes, the stored URL is replayed while isLooper is
     * true.
     */
    public MediaPlayer primaryPlayer;
    /**
     * Plays raw resources; playUrlOnBoth and playFileOnBoth also give it the same source as
     * primaryPlayer.
     */
    public MediaPlayer secondaryPlayer;
    /**
     * Set to 1 after construction, 3 once a prepared player starts, and 0 in release; the values 5
     * and 6 stop onCompletion from replaying.
     */
    public int state = 0;
    /**
     * Context and resource id of the last playRaw call, which onCompletion reuses to replay the
     * secondary player.
     */
    public Context context;
    public int resourceId;
    /**
     * Looping of primaryPlayer; secondaryLooper is secondaryPlayer's, so an effect does not end the
     * music's loop.
     */
    public boolean isLooper = true;
    public boolean secondaryLooper = true;
    /**
     * Last non-empty URL accepted by playUrl while online; restartUrl reads it on the play thread.
     */
    public String playUrl;
    /**
     * Source for playFileOnBoth, which returns early while this is null; release closes it.
     */
    public AssetFileDescriptor fileDescriptor;
    /**
     * Exists only when the constructor's false branch ran; release clears its callbacks.
     */
    public Handler mainHandler;
    /**
     * Thread whose looper runs playHandler's messages.
     */
    public HandlerThread playThread;
    public Handler playHandler;

    /**
     * With true, builds both players on the music stream with this object as listener, but no
     * thread. With false, builds the main handler, thread and play handler, and players appear
     * later through ensurePlayers. State ends at 1 in both cases, except that a failure in the
     * false branch returns with state 0.
     */
    public SoundPlayer(boolean alt) {
        if (alt) {
            try {
                primaryPlayer = new MediaPlayer();
                primaryPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                primaryPlayer.setOnBufferingUpdateListener(this);
                primaryPlayer.setOnPreparedListener(this);
                primaryPlayer.setOnCompletionListener(this);
                secondaryPlayer = new MediaPlayer();
                secondaryPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                secondaryPlayer.setOnBufferingUpdateListener(this);
                secondaryPlayer.setOnPreparedListener(this);
                secondaryPlayer.setOnCompletionListener(this);
                state = 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                mainHandler = new Handler(Looper.getMainLooper());
                startPlayThread();
                ensureHandler();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        state = 1;
    }

    /**
     * Double-checked lock on sLock. This singleton is always built with true, so its playHandler
     * stays null until playUrl builds one.
     */
    public static SoundPlayer getInstance() {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new SoundPlayer(true);
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer arg0, int bufferingProgress) {
        // The text is built and thrown away, so buffering progress changes nothing.
        String text = bufferingProgress + " buffer";
    }

    /**
     * Shared by both players. If state is neither 5 nor 6, the player that finished replays while
     * its flag is set: primary the stored URL, secondary the stored raw resource.
     */
    @Override
    public void onCompletion(MediaPlayer arg0) {
        try {
            String text = "onCompletion:" + state + "isLooper=" + isLooper;
            if (state != 5 && state != 6) {
                // Re-entering playUrl posts message 101 again, which reloads both players with the
                // stored URL.
                if (primaryPlayer != null && arg0 == primaryPlayer && isLooper) {
                    playUrl(playUrl);
                }
                // A playRaw call that was never made leaves context null, and playRaw catches the
                // resulting exception.
                if (secondaryPlayer != null && arg0 == secondaryPlayer && secondaryLooper)
                    playRaw(context, resourceId);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onPrepared(MediaPlayer arg0) {
        try {
            // The player that finished preparing starts immediately, and state 3 marks that
            // playback began.
            arg0.start();
            state = 3;
        } catch (Exception e) {

        }
    }

    /**
     * No settings check: the resource is always stored and loaded unless opening it fails.
     */
    public void playRaw(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
        try {
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(resourceId);
            try {
                // Looping on, so onCompletion keeps replaying while secondaryLooper is true. The
                // descriptor is closed right after prepareAsync is queued, and a close failure is
                // ignored.
                playOnSecondary(afd, true);
                afd.close();
            } catch (IOException e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playUrl(String playUrl) {
        try {
            Logger.logDebug("mediaPlayer", "playUrl");
            // Set before the early returns, so primary looping is switched on even when nothing is
            // queued.
            this.isLooper = true;
            if (TextUtils.isEmpty(playUrl)) {
                return;
            }
            // When the network is unavailable, the stored URL stays unchanged.
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                return;
            }
            this.playUrl = playUrl;
            // The thread has to exist before ensureHandler asks for its looper; repeated calls
            // reuse both objects.
            startPlayThread();
            ensureHandler();
            // 101: restart the URL on the play thread
            playHandler.sendEmptyMessageDelayed(101, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Message 101 on the play thread: creates any missing player, then loads the stored URL into
     * both.
     */
    public final void restartUrl() {
        ensurePlayers();
        playUrlOnBoth(playUrl);
    }

    /**
     * Message 105 on the play thread: creates any missing player, then reloads fileDescriptor into
     * both.
     */
    public final void reinitPlayers() {
        ensurePlayers();
        playFileOnBoth();
    }


    /**
     * Loads a descriptor range into the primary player, which onPrepared then starts. With a null
     * descriptor it returns before isLooper changes. Reset discards the player's current source,
     * including a looping URL.
     */
    public void playOnPrimary(AssetFileDescriptor afd, boolean isLooper) {
        try {
            Logger.logDebug("mediaPlayer", "playUrl file isLooper " + isLooper);
            if (afd == null) {
                return;
            }
            this.isLooper = isLooper;
            primaryPlayer.reset();
            primaryPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            primaryPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as playOnPrimary, applied to the secondary player and secondaryLooper.
     */
    public void playOnSecondary(AssetFileDescriptor afd, boolean isLooper) {
        try {
            Logger.logDebug("mediaPlayer", "playUrl file isLooper " + isLooper);
            if (afd == null) {
                return;
            }
            this.secondaryLooper = isLooper;
            secondaryPlayer.reset();
            secondaryPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            secondaryPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Separate try blocks keep a failure on one player from stopping the other. Calling stop and
     * then reset brings each player back to the idle state setDataSource needs, and the stream
     * type is applied because ensurePlayers builds players without it.
     */
    public final void playUrlOnBoth(String playUrl) {
        try {
            primaryPlayer.stop();
            primaryPlayer.reset();
            primaryPlayer.setDataSource(playUrl);
            primaryPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            primaryPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            secondaryPlayer.stop();
            secondaryPlayer.reset();
            secondaryPlayer.setDataSource(playUrl);
            secondaryPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            secondaryPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the stored descriptor range into both players in separate try blocks; with no
     * descriptor it logs and leaves both players untouched.
     */
    public final void playFileOnBoth() {
        try {
            Logger.logDebug("mediaPlayer", "playFileMusic:" + (fileDescriptor == null));
            if (fileDescriptor == null) {
                return;
            }
            primaryPlayer.stop();
            primaryPlayer.reset();
            primaryPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            primaryPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Logger.logDebug("mediaPlayer", "playFileMusic:" + (fileDescriptor == null));
            if (fileDescriptor == null) {
                return;
            }
            secondaryPlayer.stop();
            secondaryPlayer.reset();
            secondaryPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            secondaryPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recreates players that releasePlayers or release set to null, with the same listeners but no
     * stream type.
     */
    public final void ensurePlayers() {
        if (primaryPlayer == null) {
            primaryPlayer = new MediaPlayer();
            primaryPlayer.setOnBufferingUpdateListener(this);
            primaryPlayer.setOnPreparedListener(this);
            primaryPlayer.setOnCompletionListener(this);
        }
        if (secondaryPlayer == null) {
            secondaryPlayer = new MediaPlayer();
            secondaryPlayer.setOnBufferingUpdateListener(this);
            secondaryPlayer.setOnPreparedListener(this);
            secondaryPlayer.setOnCompletionListener(this);
        }
    }

    /**
     * Listeners are removed before stopping, so no pending prepared or completion callback can
     * restart playback. Players become null for ensurePlayers to rebuild, while the thread and
     * singleton are kept.
     */
    public final void releasePlayers() {
        if (primaryPlayer != null) {
            primaryPlayer.setOnPreparedListener(null);
            primaryPlayer.setOnCompletionListener(null);
            try {
                // stop fails with IllegalStateException on a player in the wrong state; ignoring
                // it lets release still run.
                primaryPlayer.stop();
            } catch (IllegalStateException e) {

            }
            primaryPlayer.release();
        }
        primaryPlayer = null;
        if (secondaryPlayer != null) {
            secondaryPlayer.setOnPreparedListener(null);
            secondaryPlayer.setOnCompletionListener(null);
            try {
                secondaryPlayer.stop();
            } catch (IllegalStateException e) {

            }
            secondaryPlayer.release();
        }
        secondaryPlayer = null;
    }

    /**
     * Starts the background thread at most once per instance.
     */
    public final void startPlayThread() {
        if (playThread == null) {
            playThread = new HandlerThread("playHandlerThread");
            playThread.start();
        }
    }

    /**
     * Requires startPlayThread first, since it calls getLooper on playThread, which waits for the
     * looper. Codes are 101 restartUrl, 102 releasePlayers, 103 release and 105 reinitPlayers;
     * other codes are ignored.
     */
    public final void ensureHandler() {
        if (playHandler == null) {
            playHandler = new Handler(playThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 101:
                            restartUrl();
                            break;
                        case 102:
                            releasePlayers();
                            break;
                        case 103:
                            release();
                            break;
                        case 105:
                            reinitPlayers();
                            break;
                    }
                }
            };
        }
    }

    /**
     * Returns while BrandUtils.isFlagEnabled() is true or EFFECT_SWITCH is stored as false (its
     * default is true).
     */
    public void playEffect(Context mContext, int ringId) {
        if (BrandUtils.isFlagEnabled()) {
            return;
        }
        if (!MmkvUtil.getBoolean("EFFECT_SWITCH", true)) {
            return;
        }
        try {
            // An unknown resource id throws here and is printed by the outer catch.
            AssetFileDescriptor afd = mContext.getResources().openRawResourceFd(ringId);
            try {
                // false means an effect never replays; the secondary player keeps its own flag.
                playOnPrimary(afd, false);
                afd.close();
            } catch (IOException e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides stopping and releasing both players, clears both handlers' queues, quits the thread,
     * cancels the timer and drops both static references. The state reset and the closing of
     * fileDescriptor sit in each player's block, so they still happen when only the secondary
     * player exists.
     */
    public void release() {
        if (primaryPlayer != null) {
            try {
                primaryPlayer.stop();
                primaryPlayer.release();
                state = 0;
                if (fileDescriptor != null) {
                    fileDescriptor.close();
                    fileDescriptor = null;
                }
            } catch (Exception e) {

            }
        }
        primaryPlayer = null;
        if (secondaryPlayer != null) {
            try {
                secondaryPlayer.stop();
                secondaryPlayer.release();
                state = 0;
                if (fileDescriptor != null) {
                    fileDescriptor.close();
                    fileDescriptor = null;
                }
            } catch (Exception e) {

            }
        }
        secondaryPlayer = null;
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (playHandler != null) {
            // Drops queued play-thread messages such as 101 or 105 before the thread is told to
            // quit.
            playHandler.removeCallbacksAndMessages(null);
        }
        if (playThread != null) {
            // quit discards every message still queued, including ones already due.
            playThread.quit();
        }
        timer.cancel();
        sInstance = null;
        sAltInstance = null;
    }
}
