/*
 * Side-menu rows share an id and a mutable selection flag. Primary and expandable rows carry an
 * icon resource, an expandable row owns its secondary rows, and a separator uses an empty id.
 */
package com.bravevan.data.restructure.ui.nav

/**
 * A row of the side menu.
 */
abstract class NavItem(val id: String) {
    /**
     * Starts false on every new row and is changed in place, so the same instance must be kept to
     * remember its selection.
     */
    private var selected = false

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    fun isSelected() = selected
}

class NavPrimary(id: String, val name: String, val primaryIcon: Int) : NavItem(id)

class NavSecondary(id: String, val name: String) : NavItem(id)

class NavExpandable(id: String, val name: String, val primaryIcon: Int, val secondaries: List<NavSecondary>) : NavItem(id)

class NavSeparator : NavItem("")
