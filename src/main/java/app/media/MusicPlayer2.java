/*
 * Plays audio on two MediaPlayer instances: the primary one takes streamed URLs and one-shot
 * effects, and the secondary one takes raw resources and a mirrored copy of the URL stream. Each
 * load is reset, setDataSource, then prepareAsync, and the only start() call is in onPrepared, so
 * playback begins from that callback. URL reloads are posted to a background HandlerThread whose
 * handler recreates missing players before loading them. onCompletion restarts playback according
 * to isLooper and secondaryLooper, and release tears down the players, the thread, the timer and
 * the static references.
 */
package app.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.utils.SplashAdCache;

import java.io.IOException;
import java.util.Timer;

import app.pkg.NetworkUtils;
import app.util3.Logger;
import app.util3.MmkvUtil;

public class MusicPlayer2 implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    public static final byte[] lock = new byte[0];
    /**
     * release nulls both, so the next getInstance builds a fresh object.
     */
    public static MusicPlayer2 instance, secondaryInstance;
    /**
     * Either may be null after stopPlayers or release; ensurePlayers recreates them before a
     * reload.
     */
    public MediaPlayer primaryPlayer, secondaryPlayer;

    public String url;
    /**
     * release cancels it, and a cancelled Timer cannot schedule further tasks.
     */
    public Timer timer = new Timer();
    /**
     * Looping of primaryPlayer, set by the latest playDescriptor or playUrl call, so an effect
     * played with false also stops URL looping; secondaryLooper is secondaryPlayer's.
     */
    public boolean isLooper = true;
    public boolean secondaryLooper = true;

    /**
     * 1 after construction, 3 once a player has prepared and started, 0 after release.
     */
    public int state = 0;
    public HandlerThread playThread;
    /**
     * mainHandler is only created when useMediaPlayer is false, and is only used by release to
     * drop pending callbacks.
     */
    public Handler mainHandler, playHandler;

    /**
     * With true, both players are built up front on the music stream with this object as listener;
     * with false, no players exist yet and the play thread and its handler are prepared, so
     * players come from ensurePlayers on the first reload.
     */
    public MusicPlayer2(boolean useMediaPlayer) {
        if (useMediaPlayer) {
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
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                mainHandler = new Handler(Looper.getMainLooper());
                initPlayThread();
                ensurePlayHandler();
            } catch (Exception e) {
                e.printStackTrace();
                // A failure here returns before state is set, while a failure in the player branch
                // still reaches state = 1.
                return;
            }
        }
        state = 1;
    }

    /**
     * Built with useMediaPlayer true, so this instance has no playThread or handlers until playUrl
     * creates them.
     */
    public static MusicPlayer2 getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new MusicPlayer2(true);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Both players share this callback: the primary finishing restarts the URL on both
        // players while isLooper holds, the secondary finishing restarts the remembered raw
        // resource while secondaryLooper holds; nothing restarts when state is 5 or 6.
        try {
            if (state == 5 || state == 6)
                return;

            if (primaryPlayer != null && mediaPlayer == primaryPlayer) {
                if (isLooper) {
                    playUrl(url);
                }
            }

            if (secondaryPlayer != null && mediaPlayer == secondaryPlayer) {
                if (secondaryLooper) {
                    playRawResource(context, resourceId);
                }
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        try {
            // Shared by both players, so each one starts on its own as soon as its prepareAsync
            // completes.
            mediaPlayer.start();
            state = 3;
        } catch (Exception e) {

        }
    }

    public Context context;
    public int resourceId;

    public void playRawResource(Context ctx, int resId) {
        context = ctx;
        resourceId = resId;
        try {
            Resources res = ctx.getResources();
            AssetFileDescriptor afd = res.openRawResourceFd(resId);
            try {
                // Passing true sets secondaryLooper, so each completion calls back into this
                // method and reopens the same resource.
                playOnSecondary(afd, true);
                // playOnSecondary catches its own exceptions, so the IOException here can only
                // come from close, which runs after setDataSource has taken the descriptor.
                afd.close();
            } catch (IOException e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playUrl(String url) {
        try {
            Logger.logEvent("mediaPlayer", "playUrl");
            // Set before the empty and network checks, so even a rejected call turns looping of
            // the primary back on.
            isLooper = true;
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
                return;
            }
            this.url = url;
            // Both calls do nothing once their object exists, so repeated calls reuse one thread
            // and handler.
            initPlayThread();
            ensurePlayHandler();
            // Message 101 runs reloadUrl on the play thread.
            playHandler.sendEmptyMessageDelayed(101, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AssetFileDescriptor musicFile;

    /**
     * reset returns the primary to idle so setDataSource is allowed; onPrepared then starts it.
     * The caller keeps ownership of afd. With a null primaryPlayer the NullPointerException is
     * caught and nothing plays.
     */
    public void playDescriptor(AssetFileDescriptor afd, boolean isLooper) {
        try {
            Logger.logEvent("mediaPlayer", "playUrl file isLooper " + isLooper);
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
     * The thread is started at once so its Looper exists for ensurePlayHandler.
     */
    public final void initPlayThread() {
        if (playThread == null) {
            playThread = new HandlerThread("playHandlerThread");
            playThread.start();
        }
    }

    public void playEffect(Context context, int resId) {
        // Effects are skipped while SplashAdCache's flag is set or the EFFECT_SWITCH preference is
        // off; that preference defaults to on.
        if (SplashAdCache.isFlagEnabled()) {
            return;
        }
        if (!MmkvUtil.getBoolean("EFFECT_SWITCH", true)) {
            return;
        }
        try {
            Resources res = context.getResources();
            AssetFileDescriptor afd = res.openRawResourceFd(resId);
            try {
                // false clears isLooper, so the end of the effect does not restart the URL.
                playDescriptor(afd, false);
                afd.close();
            } catch (IOException e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each player's teardown sits in its own try, so a failure on one does not block the other or
     * the thread and timer cleanup that follows.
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
            } catch (Exception e) {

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
            } catch (Exception e) {

            }
        }
        secondaryPlayer = null;

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (playThread != null) {
            // quit discards pending messages; playHandler is nulled with the thread so a later
            // playUrl builds both anew.
            playThread.quit();
            playThread = null;
            playHandler = null;
        }
        timer.cancel();
        instance = null;
        secondaryInstance = null;
    }

    public final void stopPlayers() {
        if (primaryPlayer != null) {
            // Listeners are detached before stopping so no prepare or completion callback restarts
            // playback; the players are then released and dropped, and ensurePlayers makes new
            // players on the next reload.
            primaryPlayer.setOnPreparedListener(null);
            primaryPlayer.setOnCompletionListener(null);
            try {
                // stop throws IllegalStateException when the player is idle or in error; it is
                // ignored so release still runs.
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

    public final void reloadUrl() {
        // Runs on the play thread for message 101; ensurePlayers leaves both players non-null, so
        // playUrlOnBoth does not see null.
        ensurePlayers();
        playUrlOnBoth(url);
    }

    public void playOnSecondary(AssetFileDescriptor afd, boolean isLooper) {
        try {
            Logger.logEvent("mediaPlayer", "playUrl file isLooper " + isLooper);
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
     * Both players load the same descriptor, offset and length; each has its own try, so a failure
     * on the primary does not skip the secondary.
     */
    public final void playFileMusic() {
        try {
            Logger.logEvent("mediaPlayer", "playFileMusic:" + (musicFile == null));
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
            Logger.logEvent("mediaPlayer", "playFileMusic:" + (musicFile == null));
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

    public final void ensurePlayHandler() {
        if (playHandler == null) {
            // Bound to playThread's Looper, so initPlayThread must run first. Codes: 101 reload
            // URL, 102 stop players, 103 release, 105 reload file; any other code is ignored.
            playHandler = new Handler(playThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 101:
                            handleReloadUrl(MusicPlayer2.this);
                            break;
                        case 103:
                            // release quits this handler's own thread, so messages still queued
                            // behind 103 are dropped.
                            release();
                            break;
                        case 102:
                            handleStop(MusicPlayer2.this);
                            break;
                        case 105:
                            handleReloadFile(MusicPlayer2.this);
                            break;
                        default:
                            break;
                    }
                }
            };
        }
    }

    public static void handleReloadUrl(MusicPlayer2 t) {
        t.reloadUrl();
    }

    public static void handleStop(MusicPlayer2 t) {
        t.stopPlayers();
    }

    public static void handleReloadFile(MusicPlayer2 t) {
        t.reloadFileMusic();
    }

    public final void reloadFileMusic() {
        ensurePlayers();
        playFileMusic();
    }

    /**
     * Only missing players are created, so an existing player keeps its state. New players get no
     * stream type here; playUrlOnBoth sets it before preparing.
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
     * The same URL is prepared on both players, and each starts in onPrepared whenever it is
     * ready.
     */
    public final void playUrlOnBoth(String url) {
        try {
            primaryPlayer.stop();
            primaryPlayer.reset();
            primaryPlayer.setDataSource(url);
            // The stream type only takes effect when set before prepare.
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

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }
}
