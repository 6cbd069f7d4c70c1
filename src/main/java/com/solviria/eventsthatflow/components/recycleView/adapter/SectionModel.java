/*
 * Generic holder that pairs one section value of type H with a list of items of type M, read and
 * replaced through plain getters and setters.
 */
package com.solviria.eventsthatflow.components.recycleView.adapter;

import java.util.List;

public class SectionModel<H, M> {

    private H mSection;
    private List<M> mModels;

    public SectionModel() {
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through
     * getModels.
     */
    public SectionModel(H section, List<M> models) {
        mSection = section;
        mModels = models;
    }

    public H getSection() {
        return mSection;
    }

    public void setSection(H section) {
        mSection = section;
    }

    public List<M> getModels() {
        return mModels;
    }

    public void setModels(List<M> models) {
        mModels = models;
    }
}
