// Stand-in for FirebaseUI's firebase-ui-database (not served): hears the changes of an ObservableSnapshotArray.
package com.firebase.ui.database

import com.firebase.ui.common.BaseChangeEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

interface ChangeEventListener : BaseChangeEventListener<DataSnapshot, DatabaseError>
