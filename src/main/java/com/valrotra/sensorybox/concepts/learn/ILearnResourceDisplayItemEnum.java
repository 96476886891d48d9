package com.valrotra.sensorybox.concepts.learn;

/**
 * An enum constant that stands for one display item.
 */
public interface ILearnResourceDisplayItemEnum {
    ILearnResourceDisplayItem getLearnResourceDisplayItem();
}
