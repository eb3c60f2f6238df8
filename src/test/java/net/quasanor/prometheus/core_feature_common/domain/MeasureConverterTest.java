package net.quasanor.prometheus.core_feature_common.domain;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The zone radius typed in yards and the altitude shown in yards go through these factors. */
public class MeasureConverterTest {

    @Test
    public void lengthsConvertTheRightWayRound() {
        assertEquals(91.44f, MeasureConverter.yardToMeter(100f), 0.01f);
        assertEquals(100f, MeasureConverter.meterToYard(91.44f), 0.01f);
        assertEquals(30.48f, MeasureConverter.feetToMeter(100f), 0.01f);
        assertEquals(100f, MeasureConverter.meterToFeet(30.48f), 0.01f);
    }
}
