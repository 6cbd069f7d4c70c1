// Stand-in for FirebaseUI's firebase-ui-database (not served): a list of snapshots of the stand-in database, parsed to models, on the served BaseObservableSnapshotArray (listening starts with the first ChangeEventListener).
package com.firebase.ui.database

import com.firebase.ui.common.BaseCachingSnapshotParser
import com.firebase.ui.common.BaseObservableSnapshotArray
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

abstract class ObservableSnapshotArray<T>(parser: SnapshotParser<T>) :
        BaseObservableSnapshotArray<DataSnapshot, DatabaseError, ChangeEventListener, T>(
                object : BaseCachingSnapshotParser<DataSnapshot, T>(parser) {
                    override fun getId(snapshot: DataSnapshot): String = snapshot.key.orEmpty()
                })
