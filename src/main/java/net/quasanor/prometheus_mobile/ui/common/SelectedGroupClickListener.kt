/*
 * Callback that a screen implements to start choosing an object group.
 */
package net.quasanor.prometheus_mobile.ui.common

interface SelectedGroupClickListener {
  fun startSelectGroup()
}
