/*
 * Turns a click on a text span into an accessibility action: onClick puts the span's id in a
 * Bundle under a fixed key and asks the host node to perform the stored action with that Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * ClickableSpan that performs an accessibility action, passing its span id, when clicked.
 */
public final class AccessibleClickableSpan extends ClickableSpan {

  public final int spanId;
  public final AccessibilityNodeInfoCompat host;
  public final int actionId;

  public AccessibleClickableSpan(int spanId, AccessibilityNodeInfoCompat host, int actionId) {
    this.spanId = spanId;
    this.host = host;
    this.actionId = actionId;
  }

  @Override
  public void onClick(View widget) {
    final Bundle args = new Bundle();
    args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
    host.performAction(actionId, args);
  }
}
