/*
 * A growable list of OHLCV bars with helpers that each walk the bars in list order and return a
 * new list holding one field. The i-th entry of every result therefore belongs to the i-th bar.
 * Every call builds a fresh list, and an empty list yields empty results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataPointList extends ArrayList<OhlcvBar> {

    public DataPointList() {
    }

    public DataPointList(int initialCapacity) {
        super(initialCapacity);
    }

    public List<Double> getCloseValues() {
        List<Double> xValues = new ArrayList<>();
        for (OhlcvBar data : this) {
            xValues.add(data.getClose());
        }
        return xValues;
    }

    public List<Date> getDateValues() {
        List<Date> yValues = new ArrayList<>();
        for (OhlcvBar data : this) {
            yValues.add(data.getDate());
        }
        return yValues;
    }



    public List<Double> getHighValues() {
        List<Double> yValues = new ArrayList<>();
        for (OhlcvBar data : this) {
            yValues.add(data.getHigh());
        }
        return yValues;
    }

    /**
     * Returns the positions 0.0 to size() - 1 as doubles; for example, three bars give [0.0, 1.0,
     * 2.0].
     */
    public List<Double> getIndices() {
        List<Double> yValues = new ArrayList<>();
        for (int i = 0; i < this.size(); i++) {
            yValues.add((double) i);
        }
        return yValues;
    }

    public List<Double> getLowValues() {
        List<Double> yValues = new ArrayList<>();
        for (OhlcvBar data : this) {
            yValues.add(data.getLow());
        }
        return yValues;
    }

    public List<Double> getOpenValues() {
        List<Double> yValues = new ArrayList<>();
        for (OhlcvBar data : this) {
            yValues.add(data.getOpen());
        }

        return yValues;
    }

    public List<Long> getVolumeValues() {
        // Volumes come back as Long values, unlike the Double price lists.
        List<Long> timestamps = new ArrayList<>();
        for (OhlcvBar data : this) {
            timestamps.add(data.getVolume());
        }
        return timestamps;
    }
}
