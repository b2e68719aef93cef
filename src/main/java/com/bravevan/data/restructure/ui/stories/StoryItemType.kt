/*
 * Kinds a story item can take; the phone sorter keeps LEAD and AUTO items and drops every other
 * kind.
 */
package com.bravevan.data.restructure.ui.stories

enum class StoryItemType {

    IMAGE,

    HEADER,

    TITLE,

    TABOOLA,

    TEXT,

    LIST,

    AD,

    NATIVO,

    GALLERY,

    EMBED,

    RAW_HTML,

    LEAD,

    LEAD_SUB_ITEM,

    TYPE_ONLY,

    LATEST_SUB_ITEM,

    AUTO,

    SECONDARY,

    LATEST,

    PROMO,

    MAJOR_PROMO,

    EMPTY,

    STORY,

    UNKNOWN
}
