/*
 * Plays background music and short effects through two MediaPlayer instances that use this object
 * as their prepared, completion and buffering listener. A URL request is stored and posted as
 * message 101 to a handler on a private HandlerThread. That handler creates any missing player and
 * loads both with the URL, and onPrepared starts whichever player became ready. Raw resources go
 * to the secondary player with looping on, effects go to the primary player with looping off, and
 * onCompletion uses the two looping flags to decide what to replay. A lazily built singleton is
 * torn down by release, together with the thread, timer and players.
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

public class MusicPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    /**
     * Shared instance returned by getInstance; release sets it back to null so the next call
     * builds a new one.
     */
    public static MusicPlayer sInstance;
    /**
     * Zero-length array used only as the monitor for the singleton's double-checked creation.
     */
    public static final byte[] sLock = new byte[0];
    /**
     * Cancelled in release; a cancelled Timer cannot schedule tasks again.
     */
    public Timer timer = new Timer();
    /**
     * Plays URLs and effects; when it completes, the stored URL is replayed while isLooper is
     * true.
     */
    public MediaPlayer primaryPlayer;
    /**
     * Plays raw resources; playUrlOnBoth and playFileOnBoth also load it with the same source as
     * primaryPlayer.
     */
    public MediaPlayer secondaryPlayer;
    /**
     * Set to 1 after construction, 3 once a prepared player is started, and 0 in release; the
     * values 5 and 6 make onCompletion skip any replay.
     */
    public int state = 0;
    /**
     * Context and resource id of the last playRawMusic call, kept so onCompletion can reopen the
     * same resource for the secondary player.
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
     * Last non-empty URL passed to playUrl while the network was available; restartUrl reads it on
     * the play thread.
     */
    public String playUrl;
    /**
     * Source for playFileOnBoth, which does nothing while this is null; release closes it.
     */
    public AssetFileDescriptor fileDescriptor;
    /**
     * Built only by the constructor's false branch; release clears its pending callbacks.
     */
    public Handler mainHandler;
    /**
     * Background thread whose looper runs playHandler, so the message-driven player work runs
     * there rather than on the caller's thread.
     */
    public HandlerThread playThread;
    public Handler playHandler;

    /**
     * With true, builds both players on the music stream with this object as listener, but no
     * thread or handlers. With false, builds the main handler, thread and play handler but no
     * players, which ensurePlayers adds later. State ends at 1 in both cases, except that a
     * failure in the false branch returns with state still 0.
     */
    public MusicPlayer(boolean alt) {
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
     * Double-checked lock on sLock. The singleton is always built with true, so it has no
     * playHandler until playUrl builds one.
     */
    public static MusicPlayer getInstance() {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new MusicPlayer(true);
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer arg0, int bufferingProgress) {
        // The text is built and then discarded, so buffering progress has no effect on playback.
        String text = bufferingProgress + " buffer";
    }

    /**
     * Serves both players. If state is neither 5 nor 6, the player that finished replays while its
     * flag is set: primary the stored URL, secondary the stored raw resource.
     */
    @Override
    public void onCompletion(MediaPlayer arg0) {
        try {
            String text = "onCompletion:" + state + "isLooper=" + isLooper;
            if (state != 5 && state != 6) {
                // Calling playUrl again reloads both players through message 101, so the track
                // restarts as long as the URL is set and the network is available.
                if (primaryPlayer != null && arg0 == primaryPlayer && isLooper) {
                    playUrl(playUrl);
                }
                // Context and resourceId come from the last playRawMusic call; if there was none,
                // the exception from a null context is caught inside playRawMusic.
                if (secondaryPlayer != null && arg0 == secondaryPlayer && secondaryLooper)
                    playRawMusic(context, resourceId);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onPrepared(MediaPlayer arg0) {
        try {
            // Every prepareAsync call ends here, so the player that became ready starts at once,
            // and state 3 records that something is playing.
            arg0.start();
            state = 3;
        } catch (Exception e) {

        }
    }

    public void playRawMusic(Context context, int resourceId) {
        // If MUSIC_SWITCH is stored as false (the default is true), nothing plays and the stored
        // context and resourceId stay unchanged.
        if (!MmkvUtil.getBoolean("MUSIC_SWITCH", true)) {
            return;
        }
        // Stored before the resource is opened, so a later completion of the secondary player can
        // replay the same resource.
        this.context = context;
        this.resourceId = resourceId;
        try {
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(resourceId);
            try {
                // Looping on means onCompletion replays this resource while secondaryLooper stays
                // true. The descriptor is closed right after prepareAsync is queued, and an
                // IOException from close is ignored.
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
            // Set before the checks, so even an empty URL or a missing network turns primary
            // looping back on.
            this.isLooper = true;
            if (TextUtils.isEmpty(playUrl)) {
                return;
            }
            // Without a network the previously stored URL is kept.
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                return;
            }
            this.playUrl = playUrl;
            // The thread must be started before ensureHandler reads its looper; both calls do
            // nothing once their objects exist.
            startPlayThread();
            ensureHandler();
            // 101: restart the URL on the play thread
            playHandler.sendEmptyMessageDelayed(101, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles message 101 on the play thread: creates any missing player, then loads the stored
     * URL into both.
     */
    public final void restartUrl() {
        ensurePlayers();
        playUrlOnBoth(playUrl);
    }

    /**
     * Handles message 105 on the play thread: creates any missing player, then reloads
     * fileDescriptor into both.
     */
    public final void replayFile() {
        ensurePlayers();
        playFileOnBoth();
    }


    /**
     * Loads a descriptor range into the primary player; playback starts in onPrepared. A null
     * descriptor returns before isLooper changes, so the previous loop setting stays. Reset drops
     * whatever the primary player was playing, including a looping URL.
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
     * Same steps as playOnPrimary, but on the secondary player and its own flag.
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
     * Plays unless the sound effects are turned off (EFFECT_SWITCH, settings). playEffectIfEnabled
     * also checks the brand flag.
     */
    public void playEffect(Context mContext, int ringId) {
        // EFFECT_SWITCH defaults to true, so effects play unless it was stored as false.
        if (!MmkvUtil.getBoolean("EFFECT_SWITCH", true)) {
            return;
        }
        try {
            // A missing resource id throws here and the outer catch prints it; a failure in close
            // is ignored by the inner catch.
            AssetFileDescriptor afd = mContext.getResources().openRawResourceFd(ringId);
            try {
                // false ends looping for the primary player only.
                playOnPrimary(afd, false);
                afd.close();
            } catch (IOException e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once while BrandUtils.isFlagEnabled() is true, so effects play only when that
     * flag is off; otherwise it behaves like playEffect.
     */
    public void playEffectIfEnabled(Context mContext, int ringId) {
        if (BrandUtils.isFlagEnabled()) {
            return;
        }
        if (!MmkvUtil.getBoolean("EFFECT_SWITCH", true)) {
            return;
        }
        try {
            AssetFileDescriptor afd = mContext.getResources().openRawResourceFd(ringId);
            try {
                playOnPrimary(afd, false);
                afd.close();
            } catch (IOException e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each player has its own try block, so a failure on the primary player still lets the
     * secondary player load the URL. Calling stop and then reset returns a player to the idle
     * state that setDataSource requires. The stream type is set here because players built by
     * ensurePlayers have none.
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
     * Reloads the stored fileDescriptor range into both players, each in its own try block; with
     * no descriptor it logs and returns without touching either player.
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
     * Lazily rebuilds players dropped by releasePlayers or release, wiring the same three
     * listeners; no stream type is set here.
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
     * Detaches the prepared and completion listeners first, so a pending callback cannot start a
     * player or trigger a replay during teardown. The fields become null so ensurePlayers can
     * rebuild them, while the thread and singleton stay alive.
     */
    public final void releasePlayers() {
        if (primaryPlayer != null) {
            primaryPlayer.setOnPreparedListener(null);
            primaryPlayer.setOnCompletionListener(null);
            try {
                // stop throws IllegalStateException on a player in the wrong state; it is ignored
                // so release still runs.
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
     * Must follow startPlayThread, because getLooper is called on playThread and waits until the
     * thread's looper exists. Message codes are 101 restartUrl, 102 releasePlayers, 103 release
     * and 105 replayFile; any other code is ignored.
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
                            replayFile();
                            break;
                    }
                }
            };
        }
    }

    /**
     * Stops and releases both players, clears main-handler callbacks, cancels the timer, quits the
     * thread and drops the singleton. The state reset and the closing of fileDescriptor happen
     * only inside the primary block, so they are skipped when primaryPlayer is already null.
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
                // Only IllegalStateException from stop is caught, so release still runs for a
                // player that was never started.
                secondaryPlayer.stop();
            } catch (IllegalStateException e) {

            }
            secondaryPlayer.release();
        }
        secondaryPlayer = null;
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        timer.cancel();
        if (playThread != null) {
            // quitSafely lets messages that are already due finish before the looper ends, and
            // drops messages scheduled for later.
            playThread.quitSafely();
        }
        // The next getInstance call builds a fresh object with new MediaPlayer instances.
        sInstance = null;
    }


}
