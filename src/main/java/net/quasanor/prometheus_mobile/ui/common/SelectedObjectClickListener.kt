/*
 * Callback that a screen implements to start choosing a single object.
 */
package net.quasanor.prometheus_mobile.ui.common

interface SelectedObjectClickListener {
  fun startSelectObject()
}
