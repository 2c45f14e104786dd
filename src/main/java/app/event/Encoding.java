/*
 * Value type naming a payload encoding. Two instances are equal exactly when their names are
 * equal, and the name can never be null.
 */
package app.event;

public final class Encoding {
  public final String name;

  public Encoding(String name) {
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Encoding)) {
      return false;
    }
    String otherName = ((Encoding) o).name;
    return this.name.equals(otherName);
  }

  @Override
  public final int hashCode() {
    // Derived only from name, so equal encodings hash alike.
    return name.hashCode() ^ 0xf4243;
  }

  @Override
  public final String toString() {
    return new StringBuilder("Encoding{name=\"").append(name).append("\"}").toString();
  }

}
