/*
 * Empty public class that declares no fields, constructors or methods.
 */
package com.elsazo.buildshop.api.entity;

public class AssignCompanyEntity_$$ExternalSynthetic0 {
}
