/*
 * Declares an empty class that holds no fields or methods.
 */
package app.model.stub2

class EmptyStubB
