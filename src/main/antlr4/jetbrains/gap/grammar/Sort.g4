grammar Sort;

order : orderPairs+=orderPair (',' orderPairs+=orderPair)* EOF ;

orderPair : Identifier (ASC | DESC)? ;

ASC : [aA] [sS] [cC] ;
DESC : [dD] [eE] [sS] [cC] ;
Identifier : [a-zA-Z_$] [a-zA-Z0-9_$]* ;

WS : [ \t\r\n\f]+ -> skip ;
