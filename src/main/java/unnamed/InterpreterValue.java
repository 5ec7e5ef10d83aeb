/*
 * Contract for interpreter values: conversion to number, string and boolean, iteration, and named
 * method calls that take a scope and an argument list. It also holds shared singleton instances
 * for null, no value, three labelled pc5 markers, both booleans and the empty string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface InterpreterValue {
    mg5 NULL_VALUE = new mg5();

    dg5 NO_VALUE = new dg5();

    pc5 CONTINUE = new pc5("continue");
    pc5 BREAK = new pc5("break");
    pc5 RETURN = new pc5("return");

    ac5 TRUE = new ac5(Boolean.TRUE);
    ac5 FALSE = new ac5(Boolean.FALSE);

    lg5 EMPTY_STRING = new lg5("");

    InterpreterValue getSelf();

    Double asNumber();

    String asString();

    Boolean asBoolean();

    Iterator iterator2();

    InterpreterValue invokeMethod(String name, ku entry_scope, ArrayList arguments);
}
