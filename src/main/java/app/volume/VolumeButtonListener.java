/*
 * Toggles adHolder's renderer by passing 100 to u when q returns 0, otherwise 0, then styles the
 * button from q's reported value.
 */
package app.volume;

import android.view.View;
import android.widget.ImageButton;

public final class VolumeButtonListener implements View.OnClickListener {
  public final ImageButton volumeButton;
  public final AdHolder adHolder;

  public VolumeButtonListener(ImageButton volumeButton, AdHolder adHolder) {
    this.volumeButton = volumeButton;
    this.adHolder = adHolder;
  }

  @Override public final void onClick(View v) {
    com.adsbynimbus.render.a_2 renderer = adHolder.renderer;
    // Stays 0 without a renderer, so the button shows volume_on and image level 0.
    int volume = 0;
    if (renderer != null) {
      // Toggle between muted and full volume, then read back the applied level
      if (renderer.q() == 0) {
        volume = 100;
      }
      renderer.u(volume);
      // Re-reads q instead of reusing the value passed, so the button matches what the renderer
      // reports.
      volume = renderer.q();
    }
    volumeButton.setContentDescription(
        volumeButton.getContext().getString(
            volume == 0 ? R.string.volume_on : R.string.volume_off
        )
    );
    volumeButton.setImageLevel(volume);
  }
}
