/*
 * Models a generic tree in which addChild links a node in both directions and getAllChildren
 * gathers descendants recursively.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments

class TreeNode<T> (value : T,isRoot: Boolean = false) {
    val value:T = value
    val isRoot:Boolean = isRoot
    var parent: TreeNode<T>? = null
    val children = mutableListOf<TreeNode<T>>()

    fun addChild(node: TreeNode<T>) {
        this.children.add(node)
        node.parent = this
    }
    // Direct children first, followed by all deeper descendants
    fun getAllChildren():List<TreeNode<T>>
    {
        val allNestedChildren = mutableListOf<TreeNode<T>>()
        this.children.forEach {

            allNestedChildren.addAll(it.getAllChildren())

        }
        // For a root with children A (holding A1) and B, this returns A, B, A1.
        return this.children + allNestedChildren
    }
}
