/*
 * Wraps a RemoteControlClient built from the media-button PendingIntent. RemoteControlHelper
 * registers it with AudioManager through the package-private client field. Metadata changes go
 * through editMetadata: the put methods return the editor for chaining, and nothing reaches the
 * client until apply.
 */
package lorsavia.ru.lockscreen;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.media.RemoteControlClient;

// Lock screen controls: a thin wrapper over RemoteControlClient
public class RemoteControlClientCompat {

    final RemoteControlClient client;

    public RemoteControlClientCompat(PendingIntent mediaButtonIntent) {
        client = new RemoteControlClient(mediaButtonIntent);
    }

    public void setPlaybackState(int state) {
        client.setPlaybackState(state);
    }

    public MetadataEditorCompat editMetadata(boolean startEmpty) {
        // startEmpty true erases the metadata set before; false edits on top of it.
        return new MetadataEditorCompat(client.editMetadata(startEmpty));
    }

    public static class MetadataEditorCompat {

        /**
         * The artwork key, for use with putBitmap.
         */
        public static final int METADATA_KEY_ARTWORK = RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK;

        private final RemoteControlClient.MetadataEditor editor;

        MetadataEditorCompat(RemoteControlClient.MetadataEditor editor) {
            this.editor = editor;
        }

        public MetadataEditorCompat putString(int key, String value) {
            editor.putString(key, value);
            return this;
        }

        public MetadataEditorCompat putLong(int key, long value) {
            editor.putLong(key, value);
            return this;
        }

        public MetadataEditorCompat putBitmap(int key, Bitmap bitmap) {
            editor.putBitmap(key, bitmap);
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }
}
