/*
 * Price bar for one date, holding open, high, low, close and volume. All price and volume fields
 * are final; only the date can be reassigned.
 */
package unnamed;

import java.util.Date;

public class OhlcvBar {
  /**
   * The constructor replaces this default with its argument unchecked, so a null date passed in is
   * stored as is.
   */
  public Date date = new Date();
  public final double open;
  public final double high;
  public final double low;
  public final double close;
  public final long volume;

  public OhlcvBar(Date date, double open, double high, double low, double close, long volume) {
    this.date = date;
    this.open = open;
    this.high = high;
    this.low = low;
    this.close = close;
    this.volume = volume;
  }

  public double getOpen() {
    return open;
  }

  public double getHigh() {
    return high;
  }

  public double getLow() {
    return low;
  }

  public double getClose() {
    return close;
  }

  public long getVolume() {
    return volume;
  }

  public Date getDate() {
    return date;
  }
}
