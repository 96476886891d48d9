package com.valrotra.sensorybox.concepts.learn;

/**
 * An enum constant that stands for one display category.
 */
public interface IResourceDisplayCategoryEnum {
    ILearnResourceDisplayCategory getLearnResourceDisplayCategory();
}
