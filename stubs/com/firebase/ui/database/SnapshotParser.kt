// Stand-in for FirebaseUI's firebase-ui-database (not served): turns a snapshot of the stand-in database into a model object.
package com.firebase.ui.database

import com.firebase.ui.common.BaseSnapshotParser
import com.google.firebase.database.DataSnapshot

interface SnapshotParser<T> : BaseSnapshotParser<DataSnapshot, T>
