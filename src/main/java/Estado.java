/**
 * One transition rule: from state actual reading simbEntrada, write simbSalida, move in direction
 * dir and go to nuevo; toString prints them comma-separated and shows nuevo -1 as H.
 */
class Estado
{
 int actual,nuevo;
 char simbEntrada,simbSalida;
 char dir;

 public Estado()
 {
  actual=0;
  nuevo=0;
  simbEntrada=' ';
  simbSalida=' ';
  dir='R';
 }

 public Estado(int estadoActual, int estadoNuevo, char entrada, char salida, char direccion)
 {
  actual=estadoActual;
  nuevo=estadoNuevo;
  simbEntrada=entrada;
  simbSalida=salida;
  dir=direccion;
 }

 public String toString()
 {
  return ""+actual+","+simbEntrada+","+simbSalida+","+dir+","+(nuevo==-1 ? "H" : ""+nuevo)+"\n";
 }
}
