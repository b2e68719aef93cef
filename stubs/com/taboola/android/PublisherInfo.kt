// Stands in for Taboola's publisher info.
package com.taboola.android

class PublisherInfo(val publisherName: String)
