// Stand-in for the B4A runtime's MediaPlayer: plays a sound file from the assets.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;

public class MediaPlayerWrapper {
    private MediaPlayer player;

    /**
     * Ignores dir, unlike B4A: always opens the lowercased file name from the assets.
     */
    public void Load(String dir, String fileName) throws java.io.IOException {
        player = new MediaPlayer();
        try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName.toLowerCase(BA.cul))) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        }
        player.prepare();
    }

    public boolean IsPlaying() {
        return player != null && player.isPlaying();
    }

    public void SetVolume(float left, float right) {
        player.setVolume(left, right);
    }

    public void Play() {
        player.start();
    }
}
