package d5;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Labels the party-wise bars with whole seat counts (the bars carry counts, never fractions).
 */
public class BarValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.valueOf(Math.round(value));
    }
}
