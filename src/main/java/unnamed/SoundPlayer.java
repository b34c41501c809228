/*
 * Keeps one static SoundPool and sound ID that all callers share, so loadSound must run before
 * playSound.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.mivevex.valentinescanner.R;

public class SoundPlayer
{
    static SoundPool soundPool;
    static int soundId;
    
    public static void loadSound(final Activity activity)
    {
        // Up to 3 streams at once, on the music stream.
        SoundPlayer.soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        SoundPlayer.soundId = soundPool.load(activity, R.raw.result, 1);
    }
    
    public static void playSound(final Activity activity)
    {
        final float streamVolume = getVolume(activity);
        // Same volume on both channels, priority 1, loop 0 for a single play, rate 1.0 for normal
        // speed.
        SoundPlayer.soundPool.play(SoundPlayer.soundId, streamVolume, streamVolume, 1, 0, 1.0f);
    }
    
    private static float getVolume(final Activity activity)
    {
        final AudioManager audioManager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
        // Scales the music volume to 0..1, for example 6 of 15 gives 0.4; the float cast keeps the
        // division from truncating to 0.
        return (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
}
