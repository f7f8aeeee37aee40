grammar Filter;

filter : expr EOF ;

expr
    : NOT expr                  #notExpression
    | expr AND expr             #andExpression
    | expr OR expr              #orExpression
    | LPAREN expr RPAREN        #parenExpression
    | operands+=operand+        #operandExpression
    ;

operand
    : field                     #fieldOperand
    | tuple                     #tupleOperand
    | hashValue                 #hashOperand
    | phrase                    #phraseOperand
    | text                      #textOperand
    ;

field : fieldName COLON values+=fieldValueVariant (COMMA values+=fieldValueVariant)* ;

fieldValueVariant
    : fieldValue                                    #singleValue
    | rangeLeft=fieldValue RANGE rangeRight=fieldValue  #rangeValue
    ;

tuple : tupleName=fieldName LPAREN fields+=tupleField (COMMA fields+=tupleField)* RPAREN ;

tupleField : fieldName COLON fieldValue ;

hashValue : HASH fieldValue ;

phrase locals [String value] : StringLiteral ;

text locals [String value] : Text ;

fieldName locals [String value, boolean valid] : ComplexLiteral | Text ;

// labelled so that each alternative is matched on its own, not as a token set: a missing value is then a syntax error
fieldValue locals [String value, boolean valid] : t=ComplexLiteral | t=StringLiteral | t=Text | t=AND | t=OR | t=NOT ;

AND : [aA] [nN] [dD] ;
OR : [oO] [rR] ;
NOT : [nN] [oO] [tT] ;
StringLiteral : '"' ( '\\' . | ~["\\] )* '"'? ;
ComplexLiteral : '{' ( '\\' . | ~[}\\] )* '}'? ;
LPAREN : '(' ;
RPAREN : ')' ;
COLON : ':' ;
COMMA : ',' ;
HASH : '#' ;
RANGE : '..' ;
Text : ~[ \t\r\n\f#.(),:{}"]+ ;

WS : [ \t\r\n\f]+ -> skip ;
