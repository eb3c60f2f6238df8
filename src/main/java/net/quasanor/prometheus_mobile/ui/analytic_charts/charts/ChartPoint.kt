package net.quasanor.prometheus_mobile.ui.analytic_charts.charts

/**
 * One chart point: x is a time in seconds, y the value. Floats, as the chart takes them.
 */
class ChartPoint(val x: Float, val y: Float) {
    constructor(x: Long, y: Float) : this(x.toFloat(), y)
    constructor(x: Long, y: Int) : this(x.toFloat(), y.toFloat())
}
