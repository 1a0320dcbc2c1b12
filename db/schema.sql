-- Tables of the WorldView command server (MariaDB), derived from the commands the app sends and the
-- columns it reads (db/commands.properties holds the SQL of each command). The app names one BOSA
-- database per financial year (BOSA000041, BOSA000042, ...): here they are one schema and the name
-- is the value of a DBName column, registered in FinancialYears. Amounts are NOT NULL DEFAULT 0.
-- Flags are the text 'YES'/'NO'. Each statement ends with a semicolon at a line end (no other one).
SET NAMES utf8mb4;

-- Financial years of the BOSA module (one row per per-year database name).
DROP TABLE IF EXISTS FinancialYears;
CREATE TABLE FinancialYears (
  DBName VARCHAR(20) NOT NULL PRIMARY KEY,
  Module VARCHAR(10) NOT NULL DEFAULT 'BOSA',
  UserDefinedYearName VARCHAR(50) NOT NULL,
  CalendarYear INT NOT NULL,
  CurrentFinancialMonth CHAR(2) NOT NULL DEFAULT '01',
  YearStatus VARCHAR(10) NOT NULL DEFAULT 'OPEN',
  IsDefault CHAR(3) NOT NULL DEFAULT 'NO',
  IsOpened CHAR(3) NOT NULL DEFAULT 'YES',
  HasTransactions CHAR(3) NOT NULL DEFAULT 'NO'
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Twelve months per financial year, Status 'NOT OPENED' | 'OPENED' | 'CLOSED'.
DROP TABLE IF EXISTS FinancialMonths;
CREATE TABLE FinancialMonths (
  DBName VARCHAR(20) NOT NULL,
  MonthCode CHAR(2) NOT NULL,
  MonthName VARCHAR(10) NOT NULL,
  Status VARCHAR(12) NOT NULL DEFAULT 'NOT OPENED',
  PRIMARY KEY (DBName, MonthCode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS CompanyParams;
CREATE TABLE CompanyParams (
  ID INT NOT NULL PRIMARY KEY,
  CompanyName VARCHAR(100) NOT NULL,
  Address1 VARCHAR(100) NOT NULL DEFAULT '',
  Town VARCHAR(60) NOT NULL DEFAULT '',
  Country VARCHAR(60) NOT NULL DEFAULT '',
  DefaultLoanInterestMethod VARCHAR(20) NOT NULL DEFAULT 'EMI'
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Staff users, PasswordHash = SHA2(password, 256), IDNumber links the user to Members.MemberIDNo.
DROP TABLE IF EXISTS Users;
CREATE TABLE Users (
  UserName VARCHAR(50) NOT NULL PRIMARY KEY,
  PasswordHash CHAR(64) NOT NULL,
  IsActive INT NOT NULL DEFAULT 1,
  IDNumber VARCHAR(20) NOT NULL,
  UserFullNames VARCHAR(100) NOT NULL,
  ContactPhoneNo VARCHAR(20) NOT NULL DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Group staff-in-charge register, RowNo is the app's staff-in-charge id.
DROP TABLE IF EXISTS GroupStaffInCharge;
CREATE TABLE GroupStaffInCharge (
  RowNo INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  StaffCode VARCHAR(20) NOT NULL,
  IDNumber VARCHAR(20) NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS MemberGroups;
CREATE TABLE MemberGroups (
  GroupID INT NOT NULL PRIMARY KEY,
  GroupName VARCHAR(100) NOT NULL,
  StaffInChargeID INT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS Members;
CREATE TABLE Members (
  SaccoMemNo VARCHAR(20) NOT NULL PRIMARY KEY,
  MemberIDNo VARCHAR(20) NOT NULL UNIQUE,
  MemberNames VARCHAR(100) NOT NULL,
  MemberOtherNames VARCHAR(100) NOT NULL DEFAULT '',
  Gender VARCHAR(10) NOT NULL DEFAULT '',
  MaritalStatus VARCHAR(20) NOT NULL DEFAULT '',
  DOB DATE NULL,
  PhoneNumber VARCHAR(20) NOT NULL DEFAULT '',
  PIN_Number VARCHAR(20) NOT NULL DEFAULT '',
  SubProjectName VARCHAR(100) NOT NULL DEFAULT '',
  GroupID INT NULL,
  StatusName VARCHAR(50) NOT NULL DEFAULT 'Active',
  PhysicalAddress VARCHAR(200) NOT NULL DEFAULT '',
  EmailAddress VARCHAR(100) NOT NULL DEFAULT '',
  Occupations VARCHAR(100) NOT NULL DEFAULT '',
  BankName VARCHAR(100) NOT NULL DEFAULT '',
  BankBranch VARCHAR(100) NOT NULL DEFAULT '',
  BankAccountNo VARCHAR(50) NOT NULL DEFAULT '',
  BankAccountName VARCHAR(100) NOT NULL DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS MemberNOKs;
CREATE TABLE MemberNOKs (
  NOKID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  SaccoMemNo VARCHAR(20) NOT NULL,
  FullNames VARCHAR(150) NOT NULL,
  RelationshipToMember VARCHAR(50) NOT NULL DEFAULT '',
  NoKIDnumber VARCHAR(20) NOT NULL DEFAULT '',
  NokPhonNumber VARCHAR(20) NOT NULL DEFAULT '',
  Allocation DECIMAL(5,2) NOT NULL DEFAULT 0,
  AgeStatus VARCHAR(20) NOT NULL DEFAULT '',
  NokNotes VARCHAR(255) NOT NULL DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Loan products, LoanLetterIdentifier starts new loan serials, IntRate is percent per month.
DROP TABLE IF EXISTS LoanProducts;
CREATE TABLE LoanProducts (
  LoanType INT NOT NULL PRIMARY KEY,
  LoanProductName VARCHAR(100) NOT NULL,
  LoanLetterIdentifier VARCHAR(10) NOT NULL,
  IntRate DECIMAL(9,4) NOT NULL DEFAULT 0,
  InterestRateType VARCHAR(20) NOT NULL DEFAULT 'Reducing Balance',
  RecoverIntUpfront CHAR(1) NOT NULL DEFAULT 'N'
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Loan requests made by members in the mobile app, Status 'Approved' (guarantors accepted, awaiting
-- the group staff-in-charge) -> 'Posted' | 'Rejected'.
DROP TABLE IF EXISTS myWorldLoanBooking;
CREATE TABLE myWorldLoanBooking (
  LoanSerialNumber VARCHAR(40) NOT NULL PRIMARY KEY,
  MemberNumber VARCHAR(20) NOT NULL,
  LoanType INT NOT NULL,
  RequestedAmount DECIMAL(18,2) NOT NULL DEFAULT 0,
  RepaymentPeriodMonths INT NOT NULL DEFAULT 0,
  LoanPurpose VARCHAR(255) NOT NULL DEFAULT '',
  LoanDate DATETIME NOT NULL,
  PeriodDB VARCHAR(20) NOT NULL,
  VoucherNo INT NOT NULL DEFAULT 0,
  Status VARCHAR(20) NOT NULL,
  StaffInChargeRemarks VARCHAR(255) NULL,
  StaffInChargeName VARCHAR(100) NULL,
  StaffInChargeDate DATETIME NULL,
  NewLoanSerialNumber VARCHAR(40) NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Requests sent to would-be guarantors of a booking.
DROP TABLE IF EXISTS GuarantorRequests;
CREATE TABLE GuarantorRequests (
  RequestID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  LoanNumber VARCHAR(40) NOT NULL,
  GuarantorMemberNo VARCHAR(20) NOT NULL,
  RequestedAmount DECIMAL(18,2) NOT NULL DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Guarantors' commitments: LoanNumber is the booking number, then the loan serial once approved.
DROP TABLE IF EXISTS LoanGuarantors;
CREATE TABLE LoanGuarantors (
  ID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  LoanNumber VARCHAR(40) NOT NULL,
  GuarantorMemberNo VARCHAR(20) NOT NULL,
  CommittedAmount DECIMAL(18,2) NOT NULL DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Loans: 'Appraised' applications written by the staff-in-charge approval, and loans in service
-- (CurrentBalance > 0).
DROP TABLE IF EXISTS Loans;
CREATE TABLE Loans (
  LoanSerialNumber VARCHAR(40) NOT NULL PRIMARY KEY,
  AppraisalMonthCode CHAR(2) NULL,
  MemberNumber VARCHAR(20) NOT NULL,
  MemberAge INT NOT NULL DEFAULT 0,
  RequestedAmount DECIMAL(18,2) NOT NULL DEFAULT 0,
  RepaymentPeriod INT NOT NULL DEFAULT 0,
  LoanPurpose VARCHAR(255) NOT NULL DEFAULT '',
  LoanType INT NOT NULL,
  CreditAccount VARCHAR(40) NULL,
  AppraisedBy VARCHAR(50) NULL,
  PeriodDB VARCHAR(20) NULL,
  LoanStatus VARCHAR(20) NOT NULL,
  ApplicationDate DATETIME NOT NULL,
  ApprovedAmount DECIMAL(18,2) NOT NULL DEFAULT 0,
  PostedAmount DECIMAL(18,2) NOT NULL DEFAULT 0,
  TotalInterest DECIMAL(18,2) NOT NULL DEFAULT 0,
  MonthlyInstallment DECIMAL(18,2) NOT NULL DEFAULT 0,
  CurrentBalance DECIMAL(18,2) NOT NULL DEFAULT 0,
  LoanPayStartDate DATE NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Outgoing SMS queue (sent by another process).
DROP TABLE IF EXISTS tAPISMSTOSEND;
CREATE TABLE tAPISMSTOSEND (
  SMSID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  ApiUserName VARCHAR(100) NOT NULL,
  ApiPassword VARCHAR(100) NOT NULL,
  SenderID VARCHAR(50) NOT NULL,
  Message VARCHAR(1000) NOT NULL,
  PhoneNumber VARCHAR(20) NOT NULL,
  DateQueued DATETIME NOT NULL,
  SendStatus VARCHAR(10) NOT NULL DEFAULT 'PENDING'
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS SavingSchemes;
CREATE TABLE SavingSchemes (
  SchemeCode VARCHAR(20) NOT NULL PRIMARY KEY,
  SchemeName VARCHAR(100) NOT NULL,
  Busy CHAR(3) NOT NULL DEFAULT 'NO'
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Member statement lines per financial year, Payroll_No holds the member number, SchemeCode the
-- savings scheme of savings lines, Reference_Code the loan serial of loan lines.
DROP TABLE IF EXISTS MemberStatement;
CREATE TABLE MemberStatement (
  RowID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  DBName VARCHAR(20) NOT NULL,
  MonthCode CHAR(2) NOT NULL,
  Employer_No VARCHAR(20) NULL,
  Payroll_No VARCHAR(20) NOT NULL,
  SchemeCode VARCHAR(20) NULL,
  Reference_Code VARCHAR(40) NULL,
  Document_Number VARCHAR(40) NOT NULL DEFAULT '',
  Document_Date DATE NULL,
  ActivityRef VARCHAR(100) NULL,
  Reference_Name VARCHAR(255) NOT NULL DEFAULT '',
  Period CHAR(2) NULL,
  Transaction_Date DATE NULL,
  Share_Dr DECIMAL(18,2) NOT NULL DEFAULT 0,
  Share_Cr DECIMAL(18,2) NOT NULL DEFAULT 0,
  Loan_Dr DECIMAL(18,2) NOT NULL DEFAULT 0,
  Loan_Cr DECIMAL(18,2) NOT NULL DEFAULT 0,
  Interest_Dr DECIMAL(18,2) NOT NULL DEFAULT 0,
  Interest_Cr DECIMAL(18,2) NOT NULL DEFAULT 0,
  KEY ix_ms_member (DBName, Payroll_No)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Chart of accounts. SysCode is hierarchical: the parent of '1-00-000-1002' is '1-00-000' (the text
-- before the last '-'), kept in SubOf. First digit: 1 assets, 2 liabilities, 3 income, 4 expenses.
DROP TABLE IF EXISTS AccountsList;
CREATE TABLE AccountsList (
  SysCode VARCHAR(40) NOT NULL PRIMARY KEY,
  UserCode VARCHAR(40) NOT NULL UNIQUE,
  AccountName VARCHAR(150) NOT NULL,
  SubOf VARCHAR(40) NULL,
  Busy CHAR(3) NOT NULL DEFAULT 'NO'
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Named interface accounts ('Excise Duty', 'Surplus And Loss BF', ...).
DROP TABLE IF EXISTS InterfaceAccounts;
CREATE TABLE InterfaceAccounts (
  InterfaceName VARCHAR(60) NOT NULL PRIMARY KEY,
  ModuleName VARCHAR(10) NOT NULL DEFAULT 'BOSA',
  SysCode VARCHAR(40) NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Monthly balance of every account (rolled up: a posting adds to the account and its ancestors)
-- per financial year. The app's clauses name this column "SubOf" (alias A).
DROP TABLE IF EXISTS chartAccounts;
CREATE TABLE chartAccounts (
  DBName VARCHAR(20) NOT NULL,
  MonthName VARCHAR(10) NOT NULL,
  SysCode VARCHAR(40) NOT NULL,
  Balance DECIMAL(18,2) NOT NULL DEFAULT 0,
  PRIMARY KEY (DBName, MonthName, SysCode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Journal lines of the main set (insert_Transactions).
DROP TABLE IF EXISTS Transactions;
CREATE TABLE Transactions (
  TransID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  DBName VARCHAR(20) NOT NULL,
  MonthCode CHAR(2) NOT NULL,
  SysCode VARCHAR(40) NOT NULL,
  Module VARCHAR(10) NOT NULL,
  UserCode VARCHAR(40) NOT NULL,
  Activity VARCHAR(100) NULL,
  Period CHAR(2) NOT NULL,
  Employer_Code VARCHAR(20) NULL,
  Payroll_No VARCHAR(20) NULL,
  Document_No VARCHAR(40) NULL,
  Cheque_No VARCHAR(40) NULL,
  Reference_No VARCHAR(40) NULL,
  Document_Date DATE NULL,
  Cheque_Date DATE NULL,
  Debit DECIMAL(18,2) NOT NULL DEFAULT 0,
  Credit DECIMAL(18,2) NOT NULL DEFAULT 0,
  Description VARCHAR(255) NULL,
  ForeignClassCode VARCHAR(40) NULL,
  ForeignUserCode VARCHAR(40) NULL,
  UserID VARCHAR(50) NOT NULL DEFAULT '',
  EntryDate DATE NULL,
  EntryTime TIME NULL,
  AuthorisingClerk VARCHAR(50) NULL,
  TransMode VARCHAR(20) NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Journal lines of the sub set (insert_OtherTransactions), and one 'BALANCE B/F' line per account and
-- month that the carry-forward commands update (alias B).
DROP TABLE IF EXISTS OtherTransactions;
CREATE TABLE OtherTransactions (
  TransID INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  DBName VARCHAR(20) NOT NULL,
  MonthCode CHAR(2) NOT NULL,
  SysCode VARCHAR(40) NOT NULL,
  Module VARCHAR(10) NOT NULL,
  UserCode VARCHAR(40) NOT NULL,
  AccountName VARCHAR(150) NULL,
  Activity VARCHAR(100) NULL,
  Period CHAR(2) NOT NULL,
  Employer_Code VARCHAR(20) NULL,
  Payroll_No VARCHAR(20) NULL,
  Document_No VARCHAR(40) NULL,
  Cheque_No VARCHAR(40) NULL,
  Reference_No VARCHAR(40) NULL,
  Document_Date DATE NULL,
  Cheque_Date DATE NULL,
  Debit DECIMAL(18,2) NOT NULL DEFAULT 0,
  Credit DECIMAL(18,2) NOT NULL DEFAULT 0,
  Description VARCHAR(255) NULL,
  ForeignClassCode VARCHAR(40) NULL,
  ForeignUserCode VARCHAR(40) NULL,
  UserID VARCHAR(50) NOT NULL DEFAULT '',
  EntryDate DATE NULL,
  EntryTime TIME NULL,
  AuthorisingClerk VARCHAR(50) NULL,
  TransMode VARCHAR(20) NULL,
  KEY ix_ot_month (DBName, MonthCode, SysCode)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
