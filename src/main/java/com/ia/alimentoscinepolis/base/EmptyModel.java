/*
 * Bean with no fields of its own, for use where a model type is needed but carries nothing.
 */
package com.ia.alimentoscinepolis.base;

public class EmptyModel extends BaseBean {
    public EmptyModel() {
    }
}
