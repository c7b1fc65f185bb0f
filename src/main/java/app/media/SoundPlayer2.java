/*
 * Plays looping background audio and one-shot effects through two MediaPlayers whose callbacks all
 * land on this object and write one shared state field. playUrl checks the URL and network, stores
 * the URL, then posts MSG_RELOAD_URL to a background HandlerThread; that task creates any missing
 * players and points both at the URL. onPrepared starts whichever player is ready. onCompletion
 * replays the primary through playUrl and the secondary through playRawResource, each by its own
 * looping flag. playEffect puts a non-looping resource on the primary, playRawResource a looping
 * one on the secondary, and release or stopAndClear tear the players down.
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

/**
 * Wraps two MediaPlayers that share one state field; isLooper is the primary's looping flag and
 * secondaryLooper the secondary's. Callbacks from both players arrive on this object.
 */
public class SoundPlayer2 implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    /**
     * Message codes read by playHandler's handleMessage; each one maps to a single task method run
     * on playThread.
     */
    private static final int MSG_RELOAD_URL = 101;
    private static final int MSG_STOP_PLAYERS = 102;
    private static final int MSG_RELEASE = 103;
    private static final int MSG_PLAY_FILE = 105;

    /**
     * Created lazily under LOCK by getInstance; release sets it back to null, so the next
     * getInstance builds a fresh player pair.
     */
    public static SoundPlayer2 instance;

    public MediaPlayer primaryPlayer;
    public MediaPlayer secondaryPlayer;
    public static SoundPlayer2 backupInstance;
    /**
     * Cancelled in release; a cancelled Timer rejects any further scheduling with
     * IllegalStateException.
     */
    public Timer timer = new Timer();
    public boolean isLooper = true;
    public boolean secondaryLooper = true;
    /**
     * Source descriptor for playFileMusic; release closes it and sets it to null.
     */
    public AssetFileDescriptor musicFile;
    /**
     * 0 after release, 1 once construction succeeds, 3 after a player starts in onPrepared.
     */
    public int state = 0;
    public Context context;
    public int resourceId;
    public String url;
    public Handler mainHandler;

    /**
     * A zero-length array used as the monitor for the double-checked creation in getInstance.
     */
    public static final byte[] LOCK = new byte[0];

    public HandlerThread playThread;
    public Handler playHandler;

    /**
     * Built with isFull true, so this instance has both players but no playThread or playHandler.
     * playUrl posts to playHandler and creates playThread and playHandler first when they are missing.
     */
    public static SoundPlayer2 getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new SoundPlayer2(true);
                }
            }
        }
        return instance;
    }

    /**
     * isFull true builds both players but no handlers. isFull false builds the main handler and
     * play thread but no players; createPlayersIfNeeded builds those later on playThread.
     */
    public SoundPlayer2(boolean isFull) {
        if (isFull) {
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
                initPlayThread();
                initPlayHandler();
            } catch (Exception e) {
                e.printStackTrace();
                // Returning here skips the state assignment below, so state stays 0 when handler
                // setup fails. A failure in the isFull branch still falls through and ends at 1.
                return;
            }
        }
        state = 1;
    }

    // MARK: – MediaPlayer callbacks
    @Override
    public void onCompletion(MediaPlayer mp) {
        // message is built but not logged
        new StringBuilder().append("onCompletion:").append(state).append("isLooper=").append(isLooper);
        try {
            // States 5 and 6 stop the replay. Only the branch for the player that completed runs.
            if (state == 5 || state == 6) {
                return;
            }
            // Each player replays by its own flag, so an effect does not end the music's loop.
            if (primaryPlayer != null && mp == primaryPlayer && isLooper) {
                playUrl(url);
            }
            if (secondaryPlayer != null && mp == secondaryPlayer && secondaryLooper) {
                playRawResource(context, resourceId);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // message is built but not logged
        new StringBuilder().append(percent).append(" buffer");
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            // Runs for whichever player finished preparing. After preparePlayersWithUrl both
            // players prepare the same URL, so each one starts when its own preparation ends.
            mp.start();
            state = 3;
        } catch (Exception ignored) {
        }
    }

    // MARK: – Public controls
    public void playRawResource(Context context, int resId) {
        // Kept so onCompletion can replay the same resource on the secondary.
        this.context = context;
        this.resourceId = resId;

        try {
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
            try {
                playOnSecondary(afd, true);
                // setDataSource has already consumed the descriptor by this point, so closing it
                // here does not affect playback. An IOException from close is ignored.
                afd.close();
            } catch (IOException ignored) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playUrl(String url) {
        try {
            Logger.logEvent("mediaPlayer", "playUrl");

            // Set after the checks, so looping is only turned on when a URL will be played.
            if (TextUtils.isEmpty(url) || !NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                return;
            }
            isLooper = true;
            // reloadUrlTask and onCompletion both read this field rather than the argument.
            this.url = url;

            // An instance made by getInstance has no handler, so the first playUrl starts
            // playThread and builds playHandler here.
            if (playHandler == null) {
                initPlayThread();
                initPlayHandler();
            }
            // Zero delay queues the reload for playThread's looper, so reset and prepare run off
            // the caller's thread.
            playHandler.sendEmptyMessageDelayed(MSG_RELOAD_URL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playEffect(Context context, int resourceId) {
        // Effects are skipped when the brand flag is on or EFFECT_SWITCH is stored false. The
        // default of true means an unset preference plays effects.
        if (BrandUtils.isFlagEnabled()) {
            return;
        }
        if (!MmkvUtil.getBoolean("EFFECT_SWITCH", true)) {
            return;
        }

        try {
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(resourceId);
            try {
                // Clears the primary's isLooper, so its next completion does not replay.
                playOnPrimary(afd, false);
                afd.close();
            } catch (IOException ignored) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each player's block sets state to 0 and closes musicFile only if stop and release do not
     * throw first. Whichever block gets there first closes musicFile and clears it.
     */
    public void release() {
        if (primaryPlayer != null) {
            try {
                primaryPlayer.stop();
                primaryPlayer.release();
                state = 0;
                if (musicFile != null) {
                    musicFile.close();
                    musicFile = null;
                }
            } catch (Exception ignored) {
            }
        }
        primaryPlayer = null;

        if (secondaryPlayer != null) {
            try {
                secondaryPlayer.stop();
                secondaryPlayer.release();
                state = 0;
                if (musicFile != null) {
                    musicFile.close();
                    musicFile = null;
                }
            } catch (Exception ignored) {
            }
        }
        secondaryPlayer = null;

        if (mainHandler != null) {
            // mainHandler is null for an isFull instance, so this check is needed.
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (playThread != null) {
            // quit discards messages still waiting in the queue, so a pending reload never runs
            // after release.
            playThread.quit();
            playThread = null;
            playHandler = null;
        }
        timer.cancel();
        instance = null;
        backupInstance = null;
    }

    // MARK: – Playback helpers
    public void playOnPrimary(AssetFileDescriptor afd, boolean looper) {
        try {
            Logger.logEvent("mediaPlayer", "playUrl file" + " isLooper " + looper);

            if (afd == null) {
                return;
            }

            isLooper = looper;
            // reset returns the player to idle whatever state it was in, so setDataSource is
            // accepted. A null primaryPlayer, for example after release, throws
            // NullPointerException, which the catch below swallows.
            primaryPlayer.reset();
            primaryPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            primaryPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playOnSecondary(AssetFileDescriptor afd, boolean looper) {
        try {
            Logger.logEvent("mediaPlayer", "playUrl file" + " isLooper " + looper);

            if (afd == null) {
                return;
            }

            secondaryLooper = looper;
            secondaryPlayer.reset();
            secondaryPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            secondaryPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both players receive the same URL. Each block has its own try, so a failure on the primary
     * does not stop the secondary from preparing.
     */
    public final void preparePlayersWithUrl(String url) {
        try {
            primaryPlayer.stop();
            primaryPlayer.reset();
            primaryPlayer.setDataSource(url);
            // Players built by createPlayersIfNeeded have no stream type, so it is set here, in
            // idle state after reset and before prepare.
            primaryPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            primaryPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            secondaryPlayer.stop();
            secondaryPlayer.reset();
            secondaryPlayer.setDataSource(url);
            secondaryPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            secondaryPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // MARK: – Handler init helpers
    public final void initPlayThread() {
        // The null check means repeated calls reuse one started thread.
        if (playThread == null) {
            playThread = new HandlerThread("playHandlerThread");
            playThread.start();
        }
    }

    /**
     * initPlayThread must run first, or playThread.getLooper throws NullPointerException.
     * getLooper blocks until the thread's looper exists.
     */
    public final void initPlayHandler() {
        if (playHandler == null) {
            playHandler = new Handler(playThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_RELOAD_URL:
                            reloadUrlTask();
                            break;
                        case MSG_STOP_PLAYERS:
                            stopPlayersTask();
                            break;
                        case MSG_RELEASE:
                            release();
                            break;
                        case MSG_PLAY_FILE:
                            playFileTask();
                            break;
                    }
                }
            };
        }
    }
    /**
     * Runs on playThread and reads this.url when it executes. If playUrl is called twice before
     * the message runs, both reloads use the later URL.
     */
    public final void reloadUrlTask() {
        createPlayersIfNeeded();
        preparePlayersWithUrl(url);
    }
    /**
     * New players get listeners but no stream type; preparePlayersWithUrl sets that.
     */
    public final void createPlayersIfNeeded() {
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

    public final void playFileTask() {
        createPlayersIfNeeded();
        playFileMusic();
    }
    /**
     * Both players are prepared from the same musicFile descriptor. A null musicFile returns from
     * the whole method at the first check, so neither player is touched.
     */
    public final void playFileMusic() {
        try {
            Logger.logEvent("mediaPlayer", "playFileMusic:" + (musicFile == null ? true : false));
            if (musicFile == null) {
                return;
            }

            primaryPlayer.stop();
            primaryPlayer.reset();
            primaryPlayer.setDataSource(musicFile.getFileDescriptor(), musicFile.getStartOffset(), musicFile.getLength());
            primaryPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Logger.logEvent("mediaPlayer", "playFileMusic:" + (musicFile == null ? true : false));
            if (musicFile == null) {
                return;
            }

            secondaryPlayer.stop();
            secondaryPlayer.reset();
            secondaryPlayer.setDataSource(musicFile.getFileDescriptor(), musicFile.getStartOffset(), musicFile.getLength());
            secondaryPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void stopPlayersTask() {
        stopAndClear();
    }

    /**
     * Listeners are detached first, so stopping fires no replay through onCompletion. Players are
     * released and dropped, and createPlayersIfNeeded builds new ones.
     */
    public final void stopAndClear() {
        // Listeners are removed before stop. If stop is called in a state where it is not allowed
        // and throws IllegalStateException, the catch lets release still run.
        if (primaryPlayer != null) {
            primaryPlayer.setOnPreparedListener(null);
            primaryPlayer.setOnCompletionListener(null);
            try {
                primaryPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            primaryPlayer.release();
        }
        primaryPlayer = null;

        if (secondaryPlayer != null) {
            secondaryPlayer.setOnPreparedListener(null);
            secondaryPlayer.setOnCompletionListener(null);
            try {
                secondaryPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            secondaryPlayer.release();
        }
        secondaryPlayer = null;
    }
}
