grammar Fields;

fieldsQuery : fields projections EOF ;

fields : f+=field (',' f+=field)* ;

field : name=Identifier (page | obsoletePage)? ('(' fields ')' | '/' field | projectionRef)? ;

projections : (';' p+=projection)* ;

projection : '@' name=Identifier '(' fields ')' ;

projectionRef : '@' name=Identifier ;

page : '[' skip=Number? ':' top=Number? ']' ;

obsoletePage : '[' skip=Number ',' top=Number ']' ;

Identifier : [a-zA-Z_$] [a-zA-Z0-9_$]* ;
Number : [0-9]+ ;

WS : [ \t\r\n\f]+ -> skip ;
