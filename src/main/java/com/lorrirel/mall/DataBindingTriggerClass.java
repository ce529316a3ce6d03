/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorrirel.mall;

public class DataBindingTriggerClass {
}
